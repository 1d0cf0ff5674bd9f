/*
 * Gson fills subCategories from the JSON array named subcategories, through the annotation below.
 */
package com.mibezo.beadette.io.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

@Getter
public class SubCategories {

    @SerializedName("subcategories")
    private List<SubCategory> subCategories;
}
