/*
 * Integer ids for the data-binding variables: 0 for _all, 1 for createProduct and 2 for viewModel.
 */
package com.mibezo.beadette;

public class BR {
    public static final int _all = 0;
    public static final int createProduct = 1;
    public static final int viewModel = 2;
}
