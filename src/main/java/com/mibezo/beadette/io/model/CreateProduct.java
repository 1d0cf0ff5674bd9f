/*
 * A mutable holder for a new article's values, with a Lombok getter and setter for each field. The
 * numeric fields are boxed types, so each stays null until it is set, where a primitive would read
 * as 0. Field names mix snake_case and camelCase, and each getter and setter follows its field's
 * name as written.
 */
package com.mibezo.beadette.io.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The form of the new article screen. NewItemViewModel.body() turns it into the request body.
 */
@Getter
@Setter
public class CreateProduct {

    private Long category_id;
    private Long subcategory_id;
    private String image;
    /**
     * A list of image URI strings, kept beside the single image string above.
     */
    private List<String> imagesUri;
    /**
     * Point pairs of the image, declared as an ArrayList, so a setter needs an ArrayList and not
     * just any List.
     */
    private ArrayList<ConnectionPoints> connection_points;
    private String name;
    private String description;
    private String supplier;
    private Integer supplier_item_number;
    private Integer sku;
    private Double cgs;
    private Integer quantity;
    private Double price;
    private String currency;
    private String type;
    private Integer sizeWidth;
    private Integer sizeHeight;
    private Integer weight;
    private String shape;
    private String finish;
    private String holeSize;
    private String grade;
    private String bail;
    private String texture;
    private String solid;
    private String natural;
    private String color;
    private String color_2;
    private String color_3;
    private String material;
    private String material_2;
    private String material_3;
    private String loopOrientation;
}
