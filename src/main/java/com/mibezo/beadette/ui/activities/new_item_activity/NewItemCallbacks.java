/*
 * Implemented by NewItemActivity: lets a caller read the chosen category, subcategory, currency,
 * touch points and canvas size, toggle a progress dialog, and report a validation failure or a
 * saved image path.
 */
package com.mibezo.beadette.ui.activities.new_item_activity;

import com.mibezo.beadette.io.model.Category;
import com.mibezo.beadette.io.model.ConnectionPoints;
import com.mibezo.beadette.io.model.SubCategory;

import java.util.ArrayList;

interface NewItemCallbacks {
    void onValidationFail(String message);

    void onSaveSuccess(String imagePath);

    Category onSelectedCategory();

    SubCategory onSelectedSubCategory();

    String getCurrency();

    ArrayList<ConnectionPoints> getTouchPoints();

    int getCanvasWidth();

    int getCanvasHeight();

    void hideDialog();

    void showDialog();

}
