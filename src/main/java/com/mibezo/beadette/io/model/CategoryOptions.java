package com.mibezo.beadette.io.model;

import java.util.List;

import lombok.Getter;

/**
 * The choices the server offers for the fields of one subcategory.
 */
@Getter
public class CategoryOptions {

    private long subcategory_id;
    private List<String> shapes;
    private List<String> finishes;
    private List<String> colors;
}
