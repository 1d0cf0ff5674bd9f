/*
 * Holds the product being edited and saves it. The text watchers are each built around the shared
 * newProduct and one field's view id, and validate and onUpdateClick read that same product.
 * onUpdateClick validates it first. It then takes the id and image from the product the screen
 * shows, takes the category, subcategory and currency from the screen through UpdateCallbacks, and
 * saves. Validation messages and the finished save go back through the same callbacks.
 */
package com.mibezo.beadette.ui.activities.update_activity;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.mibezo.beadette.R;
import com.mibezo.beadette.io.model.NewProduct;

import java.lang.ref.WeakReference;

public class UpdateViewModel extends ViewModel {

    /**
     * The screen this view model reports to; it is set once, in the constructor.
     */
    private UpdateCallbacks updateCallbacks;
    /**
     * Held weakly, so this view model alone does not keep the context alive.
     */
    private WeakReference<Context> context;

    /**
     * A separate instance from the activity's product, shared by every watcher below.
     */
    private NewProduct newProduct = new NewProduct();

    /**
     * Each watcher receives the same product and the view id of the field it belongs to.
     */
    public TextWatcher name_edit_text = new UpdateTextWatcher(newProduct, R.id.name_edit_text),
            desc_edit_text = new UpdateTextWatcher(newProduct, R.id.desc_edit_text),
            price_edit_text = new UpdateTextWatcher(newProduct, R.id.price_edit_text),
            supplier_edit_text = new UpdateTextWatcher(newProduct, R.id.supplier_edit_text),
            supplier_item_number_edit_text = new UpdateTextWatcher(newProduct, R.id.supplier_item_number_edit_text),
            sku_edit_text = new UpdateTextWatcher(newProduct, R.id.sku_edit_text),
            cgs_edit_text = new UpdateTextWatcher(newProduct, R.id.cgs_edit_text),
            quantity_edit_text = new UpdateTextWatcher(newProduct, R.id.quantity_edit_text),
            product_type_edit_text = new UpdateTextWatcher(newProduct, R.id.product_type_edit_text),
            size_width_edit_text = new UpdateTextWatcher(newProduct, R.id.size_width_edit_text),
            size_height_edit_text = new UpdateTextWatcher(newProduct, R.id.size_height_edit_text),
            shape_edit_text = new UpdateTextWatcher(newProduct, R.id.shape_edit_text),
            weight_edit_text = new UpdateTextWatcher(newProduct, R.id.weight_edit_text),
            finish_edit_text = new UpdateTextWatcher(newProduct, R.id.finish_edit_text),
            material_edit_text = new UpdateTextWatcher(newProduct, R.id.material_edit_text),
            material_2_edit_text = new UpdateTextWatcher(newProduct, R.id.material_2_edit_text),
            material_3_edit_text = new UpdateTextWatcher(newProduct, R.id.material_3_edit_text),
            color_edit_text = new UpdateTextWatcher(newProduct, R.id.color_edit_text),
            color_2_edit_text = new UpdateTextWatcher(newProduct, R.id.color_2_edit_text),
            color_3_edit_text = new UpdateTextWatcher(newProduct, R.id.color_3_edit_text),
            natural_edit_text = new UpdateTextWatcher(newProduct, R.id.natural_edit_text),
            solid_edit_text = new UpdateTextWatcher(newProduct, R.id.solid_edit_text),
            texture_edit_text = new UpdateTextWatcher(newProduct, R.id.texture_edit_text),
            hole_size_edit_text = new UpdateTextWatcher(newProduct, R.id.hole_size_edit_text),
            grade_edit_text = new UpdateTextWatcher(newProduct, R.id.grade_edit_text),
            bail_edit_text = new UpdateTextWatcher(newProduct, R.id.bail_edit_text),
            loop_orientation_edit_text = new UpdateTextWatcher(newProduct, R.id.loop_orientation_edit_text);

    /**
     * Package-private, so code outside this package gets instances through UpdateViewModelFactory.
     */
    UpdateViewModel(UpdateCallbacks updateCallbacks, Context context) {
        this.updateCallbacks = updateCallbacks;
        this.context = new WeakReference<>(context);
    }

    public void onUpdateClick(View view) {
        if (validate()) {
            // The edited values replace the shown product's row: same id, same image.
            NewProduct shownProduct = updateCallbacks.getProduct();
            newProduct.setId(shownProduct.getId());
            newProduct.setImage(shownProduct.getImage());
            // Both spinners must have a selection here, since their names are read without a
            // check.
            newProduct.setCategory(updateCallbacks.onSelectedCategory().getName());
            newProduct.setSubCategory(updateCallbacks.onSelectedSubCategory().getName());
            newProduct.setCurrency(updateCallbacks.getCurrency());
            newProduct.save();
            // The product's image value is what the screen receives as the save status.
            updateCallbacks.onSaveSuccess(newProduct.getImage());
        }
    }

    /**
     * Checks run in a fixed order, and only the first failure is reported. For example, with both
     * the name and the price empty, only the name message appears.
     */
    private boolean validate() {
        if (TextUtils.isEmpty(newProduct.getName())) {
            updateCallbacks.onValidationFail("Please enter article name");
            return false;
        } else if (TextUtils.isEmpty(newProduct.getType())) {
            updateCallbacks.onValidationFail("Please enter the product type");
            return false;
        } else if (newProduct.getPrice() == null || TextUtils.isEmpty(newProduct.getPrice().toString())) {
            updateCallbacks.onValidationFail("Please enter the price");
            return false;
        } else if (newProduct.getSizeHeight() == null || TextUtils.isEmpty(newProduct.getSizeHeight().toString())) {
            updateCallbacks.onValidationFail("Please enter the size height of the product.");
            return false;
        } else if (newProduct.getSizeWidth() == null || TextUtils.isEmpty(newProduct.getSizeWidth().toString())) {
            updateCallbacks.onValidationFail("Please enter the size width of the product.");
            return false;
        } else if (newProduct.getCgs() == null || TextUtils.isEmpty(newProduct.getCgs().toString())) {
            updateCallbacks.onValidationFail("Please enter the cgs value");
            return false;
        } else if (!cgsNumberBetween2And8Digits(newProduct.getCgs())) {
            updateCallbacks.onValidationFail("The cgs must be between 2 and 8.");
            return false;
        } else
            return true;
    }

    /**
     * The regex checks the printed Double: one to eight digits before the point and one to four
     * digits after it. For example, 3.5 prints as "3.5" and passes. 5.12345 fails, with five
     * digits after the point. 12345678.0 prints as "1.2345678E7" and fails on the E.
     */
    private boolean cgsNumberBetween2And8Digits(Double cgs) {
        return cgs.toString().matches("[0-9]\\d{0,7}(\\.)?[0-9]\\d{0,3}$");
    }
}
