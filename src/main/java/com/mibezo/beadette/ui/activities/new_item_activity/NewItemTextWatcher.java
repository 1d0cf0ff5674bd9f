/*
 * Copies text typed into one item form field into a CreateProduct model. Each watcher is built for
 * a single field id, and after every change the switch on that id picks the model setter. Price
 * and cgs go through setDecimalValue, the whole-number fields go through setNumberValues, and the
 * rest are stored as typed. Ids that no case names leave the model unchanged.
 */
package com.mibezo.beadette.ui.activities.new_item_activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.mibezo.beadette.R;
import com.mibezo.beadette.io.model.CreateProduct;

public class NewItemTextWatcher implements TextWatcher {

    /**
     * The model this watcher writes into; the watcher keeps the given reference and changes only
     * the one field chosen by viewId.
     */
    private CreateProduct createProductModel;
    /**
     * Layout id of the watched field; it decides which setter afterTextChanged calls.
     */
    private int viewId;

    /**
     * Package-private, so watchers are created from within this package, one per field.
     */
    NewItemTextWatcher(CreateProduct createProductModel, int viewId) {
        this.createProductModel = createProductModel;
        this.viewId = viewId;
    }

    /**
     * Left empty: the model is updated only once the edit is applied, in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: typing "42" into the quantity field goes through setNumberValues and stores 42,
        // while the name field stores its text as it is, including an empty string when cleared.
        String text = s.toString();
        switch (viewId) {
            case R.id.cgs_edit_text:
            case R.id.price_edit_text:
                setDecimalValue(text, viewId);
                break;
            case R.id.quantity_edit_text:
            case R.id.size_height_edit_text:
            case R.id.size_width_edit_text:
            case R.id.sku_edit_text:
            case R.id.supplier_item_number_edit_text:
            case R.id.weight_edit_text:
                setNumberValues(text, viewId);
                break;
            case R.id.name_edit_text:
                createProductModel.setName(text);
                break;
            case R.id.bail_edit_text:
                createProductModel.setBail(text);
                break;
            case R.id.color_2_edit_text:
                createProductModel.setColor_2(text);
                break;
            case R.id.color_3_edit_text:
                createProductModel.setColor_3(text);
                break;
            case R.id.color_edit_text:
                createProductModel.setColor(text);
                break;
            case R.id.desc_edit_text:
                createProductModel.setDescription(text);
                break;
            case R.id.finish_edit_text:
                createProductModel.setFinish(text);
                break;
            case R.id.grade_edit_text:
                createProductModel.setGrade(text);
                break;
            case R.id.hole_size_edit_text:
                createProductModel.setHoleSize(text);
                break;
            case R.id.loop_orientation_edit_text:
                createProductModel.setLoopOrientation(text);
                break;
            case R.id.material_2_edit_text:
                createProductModel.setMaterial_2(text);
                break;
            case R.id.material_3_edit_text:
                createProductModel.setMaterial_3(text);
                break;
            case R.id.material_edit_text:
                createProductModel.setMaterial(text);
                break;
            case R.id.natural_edit_text:
                createProductModel.setNatural(text);
                break;
            case R.id.product_type_edit_text:
                createProductModel.setType(text);
                break;
            case R.id.shape_edit_text:
                createProductModel.setShape(text);
                break;
            case R.id.solid_edit_text:
                createProductModel.setSolid(text);
                break;
            case R.id.supplier_edit_text:
                createProductModel.setSupplier(text);
                break;
            case R.id.texture_edit_text:
                createProductModel.setTexture(text);
                break;
        }
    }

    /**
     * Stores price or cgs as a double; it is only called from afterTextChanged with the watcher's
     * own id, which is one of these two.
     */
    private void setDecimalValue(String text, int viewId) {
        // An empty price or cgs field, or a lone decimal point not yet followed by digits, stores
        // 1.00, not 0.
        if (text.isEmpty() || text.equals(".")) {
            switch (viewId) {
                case R.id.cgs_edit_text:
                    createProductModel.setCgs(1.00);
                    break;
                case R.id.price_edit_text:
                    createProductModel.setPrice(1.00);
                    break;
            }
        } else {
            // The field's numberDecimal input allows only digits and one point, so any other text
            // here parses as a double.
            switch (viewId) {
                // Example: "12.5" stores 12.5, and ".5" stores 0.5.
                case R.id.cgs_edit_text:
                    createProductModel.setCgs(Double.valueOf(text));
                    break;
                case R.id.price_edit_text:
                    createProductModel.setPrice(Double.valueOf(text));
                    break;
            }
        }

    }

    /**
     * Stores one whole-number field as an int, or 0 when the text is empty or out of range.
     * Examples: "250" stores 250; "2147483648" has 10 characters but exceeds Integer.MAX_VALUE, so
     * it stores 0; an 11-character text stores 0 without being parsed.
     */
    private void setNumberValues(String text, int viewId) {
        // Only text that fits in an int is parsed: up to 10 characters, the digit count of
        // Integer.MAX_VALUE (2147483647), and no larger than it.
        if (!text.isEmpty() && text.length() <= 10 && Long.parseLong(text) <= Integer.MAX_VALUE) {
            // The length check runs before Long.parseLong, so at most 10 characters are parsed as
            // a long, and Integer.parseInt below then sees a value known to fit.
            switch (viewId) {
                case R.id.quantity_edit_text:
                    createProductModel.setQuantity(Integer.parseInt(text));
                    break;
                case R.id.size_height_edit_text:
                    createProductModel.setSizeHeight(Integer.parseInt(text));
                    break;
                case R.id.size_width_edit_text:
                    createProductModel.setSizeWidth(Integer.parseInt(text));
                    break;
                case R.id.sku_edit_text:
                    createProductModel.setSku(Integer.parseInt(text));
                    break;
                case R.id.supplier_item_number_edit_text:
                    createProductModel.setSupplier_item_number(Integer.parseInt(text));
                    break;
                case R.id.weight_edit_text:
                    createProductModel.setWeight(Integer.parseInt(text));
                    break;
            }
        } else {
            // Empty or too large text resets the field's value to 0, so the model never keeps a
            // stale number after the field is cleared.
            switch (viewId) {
                case R.id.quantity_edit_text:
                    createProductModel.setQuantity(0);
                    break;
                case R.id.size_height_edit_text:
                    createProductModel.setSizeHeight(0);
                    break;
                case R.id.size_width_edit_text:
                    createProductModel.setSizeWidth(0);
                    break;
                case R.id.sku_edit_text:
                    createProductModel.setSku(0);
                    break;
                case R.id.supplier_item_number_edit_text:
                    createProductModel.setSupplier_item_number(0);
                    break;
                case R.id.weight_edit_text:
                    createProductModel.setWeight(0);
                    break;
            }
        }

    }
}
