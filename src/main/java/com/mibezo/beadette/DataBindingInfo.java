/*
 * Declares an empty public class with no fields, methods or constructors of its own.
 */
package com.mibezo.beadette;

public class DataBindingInfo {}
