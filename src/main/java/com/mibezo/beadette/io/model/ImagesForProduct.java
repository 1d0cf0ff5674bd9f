/*
 * Plain mutable holder that pairs a list of Images with an int index. Its values are set either
 * through the two-argument constructor or through the setters after the empty constructor, and the
 * getter hands back the stored list reference itself.
 */
package com.mibezo.beadette.io.model;

import java.util.List;

public class ImagesForProduct {

    /**
     * Nothing checks this against the size of images, so any int is stored as given, including
     * negative or out-of-range values.
     */
    private int main_photo_index;
    private List<Images> images;

    public ImagesForProduct() {
        // Empty constructor
    }

    public ImagesForProduct(int main_photo_index, List<Images> images) {
        this.main_photo_index = main_photo_index;
        this.images = images;
    }

    public int getMain_photo_index() {
        return main_photo_index;
    }

    public void setMain_photo_index(int main_photo_index) {
        this.main_photo_index = main_photo_index;
    }

    public List<Images> getImages() {
        return images;
    }

    public void setImages(List<Images> images) {
        this.images = images;
    }
}
