/*
 * Wrapper holding a list of Category objects, exposed through a Lombok getter.
 */
package com.mibezo.beadette.io.model;

import java.util.List;

import lombok.Getter;

@Getter
public class Categories {

    private List<Category> categories;
}
