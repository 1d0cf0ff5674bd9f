/*
 * Contract the update view model calls to read the screen's product, spinner choices and currency,
 * and to report validation failures, progress and a finished save.
 */
package com.mibezo.beadette.ui.activities.update_activity;

import com.mibezo.beadette.io.model.Category;
import com.mibezo.beadette.io.model.NewProduct;
import com.mibezo.beadette.io.model.SubCategory;

public interface UpdateCallbacks {
    void onValidationFail(String message);

    void onSaveSuccess(String status);

    NewProduct getProduct();

    Category onSelectedCategory();

    SubCategory onSelectedSubCategory();

    String getCurrency();

    void showDialog();

    void hideDialog();
}
