package com.mibezo.beadette.io.model;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A product as the server answers it, saved locally with Sugar under the server's id. The JSON
 * names are those NewItemViewModel.body() posts.
 */
@Getter
@Setter
public class NewProduct extends SugarRecord implements Serializable {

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
    @SerializedName("size_width")
    private Integer sizeWidth;
    @SerializedName("size_height")
    private Integer sizeHeight;
    private Integer weight;
    private String shape;
    private String finish;
    @SerializedName("hole_size")
    private String holeSize;
    private String grade;
    private String bail;
    private String texture;
    @SerializedName("solid_variegated")
    private String solid;
    @SerializedName("natural_treated")
    private String natural;
    private String color;
    private String color_2;
    private String color_3;
    private String material;
    @SerializedName("material2")
    private String material_2;
    @SerializedName("material3")
    private String material_3;
    @SerializedName("loop_orientation")
    private String loopOrientation;
    // Names of the category and subcategory
    private String category;
    @SerializedName("subcategory")
    private String subCategory;
    // Server path of the product's image, taken from imagesForProduct
    private String image;

    // The server's images object: no column, and left out of Java serialization
    @Ignore
    @SerializedName("images")
    private ImagesForProduct imagesForProduct;

    // SugarRecord is not Serializable, so its id travels by hand; ImagesForProduct is not
    // Serializable, so it is written as null
    private void writeObject(ObjectOutputStream out) throws IOException {
        ImagesForProduct images = imagesForProduct;
        imagesForProduct = null;
        out.defaultWriteObject();
        imagesForProduct = images;
        out.writeObject(getId());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        setId((Long) in.readObject());
    }
}
