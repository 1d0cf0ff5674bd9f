/*
 * Drives the new-product screen: text watchers built over one shared CreateProduct collect the
 * form fields, and onSaveClick validates them, gathers spinner choices, touch points and canvas
 * size from NewItemCallbacks, then builds a request map and posts it through ApiCallsRepository.
 * Categories and subcategories are fetched the same way, saved locally and published through
 * LiveData for the activity to observe. Each request runs on the io scheduler and delivers on the
 * main thread; it shows the callbacks' dialog on subscribe and hides it on success or in
 * handleError. All subscriptions go into one CompositeDisposable, which is cleared with the view
 * model.
 */
package com.mibezo.beadette.ui.activities.new_item_activity;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mibezo.beadette.R;
import com.mibezo.beadette.io.model.Categories;
import com.mibezo.beadette.io.model.Category;
import com.mibezo.beadette.io.model.CategoryOptions;
import com.mibezo.beadette.io.model.ConnectionPoints;
import com.mibezo.beadette.io.model.CreateProduct;
import com.mibezo.beadette.io.model.NewProduct;
import com.mibezo.beadette.io.model.SubCategories;
import com.mibezo.beadette.io.model.SubCategory;
import com.mibezo.beadette.io.repositories.ApiCallsRepository;
import com.mibezo.beadette.io.retrofit.errors.ErrorObject;
import com.mibezo.beadette.utils.ImagesUtils;
import com.mibezo.beadette.utils.SharedPrefUtils;
import com.mibezo.beadette.utils.ViewUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;
import retrofit2.Response;

public class NewItemViewModel extends ViewModel {

    /**
     * Held weakly so the view model keeps no strong reference to the activity context; get()
     * returns null once that context is collected, and each call site passes the result straight
     * on.
     */
    private WeakReference<Context> context;
    private NewItemCallbacks newItemCallbacks;
    /**
     * Single form model shared by every text watcher and filled in further by body() before
     * sending.
     */
    private CreateProduct createProductModel;
    private CompositeDisposable disposable;
    private ApiCallsRepository apiCallsRepository;
    private MutableLiveData<Category> categoriesLiveData;
    private MutableLiveData<List<SubCategory>> subCategoriesLiveData;
    private MutableLiveData<CategoryOptions> categoryOptionMutableLiveData;
    private MutableLiveData<NewProduct> newProductLiveData;
    /**
     * Raw touch points as the callbacks return them, in canvas coordinates, as the scaling by
     * canvasWidth and canvasHeight implies; null when the callbacks return null.
     */
    private ArrayList<ConnectionPoints> connectionPoints;
    /**
     * Refreshed from the callbacks on each save, just before scaling.
     */
    private int canvasWidth, canvasHeight;
    private ArrayList<ConnectionPoints> scaledConnectionPoints;

    {
        // Java runs instance initializer blocks and field initializers in textual order, so this
        // block runs before the TextWatcher fields below and each of them is handed the same
        // non-null createProductModel; moving it below them would hand them null.
        createProductModel = new CreateProduct();
        disposable = new CompositeDisposable();
        apiCallsRepository = new ApiCallsRepository();
        categoriesLiveData = new MutableLiveData<>();
        subCategoriesLiveData = new MutableLiveData<>();
        categoryOptionMutableLiveData = new MutableLiveData<>();
        newProductLiveData = new MutableLiveData<>();
    }

    NewItemViewModel(NewItemCallbacks newItemCallbacks, Context context) {
        this.newItemCallbacks = newItemCallbacks;
        this.context = new WeakReference<>(context);
    }

    @Override
    protected void onCleared() {
        // Disposes any request still in flight, so its success or error handler cannot reach the
        // callbacks or LiveData after the view model is cleared.
        disposable.clear();
    }

//        edit text listeners

    public TextWatcher name_edit_text = new NewItemTextWatcher(createProductModel, R.id.name_edit_text);

    /**
     * Like name_edit_text above, each watcher is built over the shared model and the resource id
     * of one form field.
     */
    public TextWatcher desc_edit_text = new NewItemTextWatcher(createProductModel, R.id.desc_edit_text);

    public TextWatcher price_edit_text = new NewItemTextWatcher(createProductModel, R.id.price_edit_text);

    public TextWatcher supplier_edit_text = new NewItemTextWatcher(createProductModel, R.id.supplier_edit_text);

    public TextWatcher supplier_item_number_edit_text = new NewItemTextWatcher(createProductModel, R.id.supplier_item_number_edit_text);

    public TextWatcher sku_edit_text = new NewItemTextWatcher(createProductModel, R.id.sku_edit_text);

    public TextWatcher cgs_edit_text = new NewItemTextWatcher(createProductModel, R.id.cgs_edit_text);

    public TextWatcher quantity_edit_text = new NewItemTextWatcher(createProductModel, R.id.quantity_edit_text);

    public TextWatcher product_type_edit_text = new NewItemTextWatcher(createProductModel, R.id.product_type_edit_text);

    public TextWatcher size_width_edit_text = new NewItemTextWatcher(createProductModel, R.id.size_width_edit_text);

    public TextWatcher size_height_edit_text = new NewItemTextWatcher(createProductModel, R.id.size_height_edit_text);

    public TextWatcher shape_edit_text = new NewItemTextWatcher(createProductModel, R.id.shape_edit_text);

    public TextWatcher weight_edit_text = new NewItemTextWatcher(createProductModel, R.id.weight_edit_text);

    public TextWatcher finish_edit_text = new NewItemTextWatcher(createProductModel, R.id.finish_edit_text);

    public TextWatcher material_edit_text = new NewItemTextWatcher(createProductModel, R.id.material_edit_text);

    public TextWatcher material_2_edit_text = new NewItemTextWatcher(createProductModel, R.id.material_2_edit_text);

    public TextWatcher material_3_edit_text = new NewItemTextWatcher(createProductModel, R.id.material_3_edit_text);

    public TextWatcher color_edit_text = new NewItemTextWatcher(createProductModel, R.id.color_edit_text);

    public TextWatcher color_2_edit_text = new NewItemTextWatcher(createProductModel, R.id.color_2_edit_text);

    public TextWatcher color_3_edit_text = new NewItemTextWatcher(createProductModel, R.id.color_3_edit_text);

    public TextWatcher natural_edit_text = new NewItemTextWatcher(createProductModel, R.id.natural_edit_text);

    public TextWatcher solid_edit_text = new NewItemTextWatcher(createProductModel, R.id.solid_edit_text);

    public TextWatcher texture_edit_text = new NewItemTextWatcher(createProductModel, R.id.texture_edit_text);

    public TextWatcher hole_size_edit_text = new NewItemTextWatcher(createProductModel, R.id.hole_size_edit_text);

    public TextWatcher grade_edit_text = new NewItemTextWatcher(createProductModel, R.id.grade_edit_text);

    public TextWatcher bail_edit_text = new NewItemTextWatcher(createProductModel, R.id.bail_edit_text);

    public TextWatcher loop_orientation_edit_text = new NewItemTextWatcher(createProductModel, R.id.loop_orientation_edit_text);

    /**
     * Does nothing more when validate() fails, since validate() has already reported the first
     * missing or out-of-range field through onValidationFail.
     */
    public void onSaveClick(View view) {

        if (validate()) {

            String accessToken = SharedPrefUtils.getAccessToken(context.get());

            // body() is evaluated here as an argument, on the calling thread and before
            // subscribeOn takes effect, so reading the callbacks and converting the image to
            // base64 happen before any network work starts.
            disposable.add(apiCallsRepository.sendProduct(accessToken, body()).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    doOnSubscribe(disposable -> newItemCallbacks.showDialog()).
                    subscribe(newProduct -> {

                        newItemCallbacks.hideDialog();

                        // Takes the source of the first image in the server's reply as the
                        // product's image; that same value is later passed to onSaveSuccess.
                        newProduct.setImage(newProduct.getImagesForProduct().getImages().get(0).getSrc());
                        newProduct.save();
                        newProductLiveData.setValue(newProduct);
                        newItemCallbacks.onSaveSuccess(newProduct.getImage());
                    }, this::handleError));
        }

    }

    /**
     * The progress dialog is hidden, as on success. For HTTP failures the message comes from the
     * response; for anything else, from the throwable itself.
     */
    private void handleError(Throwable throwable) {

        newItemCallbacks.hideDialog();

        if (throwable instanceof HttpException) {
            Response response = ((HttpException) throwable).response();
            ViewUtils.showToastMessage(context.get(), ErrorObject.getErrorMessage(response));
        } else {
            ViewUtils.showToastMessage(context.get(), throwable.getMessage());
        }
    }

    /**
     * Fetches all categories, but flatMapIterable emits them one at a time and the filter keeps
     * only those named "Beads" or "Loose Stones", so the success handler runs once per kept
     * category, not once per response.
     */
    void onCategoryChooseClick() {


        String accessToken = SharedPrefUtils.getAccessToken(context.get());


        disposable.add(apiCallsRepository.getCategories(accessToken).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                map(Categories::getCategories).
                flatMapIterable(categories -> categories).
                filter(category -> category.getName().equals("Beads") || category.getName().equals("Loose Stones")).
                doOnSubscribe(it -> newItemCallbacks.showDialog()).
                subscribe(categories -> {

//            save the categories to the local database

                    int counter = SharedPrefUtils.getCounter(context.get());

                    // The counter lives in shared preferences and goes up once per saved category,
                    // so across calls and app runs at most two categories are ever written
                    // locally. Example: the first response keeps Beads and Loose Stones, saving
                    // both and leaving the counter at 2, so later responses only publish.
                    if (counter < 2) {
                        categories.save();
                        SharedPrefUtils.setCounter(context.get(), ++counter);
                    }

                    newItemCallbacks.hideDialog();
                    // Because this runs per emitted item, observers see each kept category in
                    // turn, and the LiveData ends up holding the last one.
                    categoriesLiveData.setValue(categories);

                }, this::handleError));

    }

    /**
     * Unlike categories, the subcategory list arrives whole, so each entry is saved and the full
     * list is published in a single setValue.
     */
    void onSubCategoryChooseClick(Category category) {

        String accessToken = SharedPrefUtils.getAccessToken(context.get());

//        fetch the sub categories of the given category

        disposable.add(apiCallsRepository.getSubCategories(accessToken, category.getId()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                map(SubCategories::getSubCategories).
                doOnSubscribe(it -> newItemCallbacks.showDialog()).
                subscribe(subCategories -> {

                    //            save the sub categories to the local database

                    for (SubCategory subCategory : subCategories) {
                        subCategory.save();
                    }

                    newItemCallbacks.hideDialog();
                    subCategoriesLiveData.setValue(subCategories);
                }, this::handleError));



    }

    /**
     * Reads the stored image path from shared preferences and records it on the model before
     * returning it, so the model and the upload use the same path.
     */
    private String getImageUrl() {

        String imageUrl = SharedPrefUtils.getImageUrl(context.get());

        //Set the path to the image on the device
        createProductModel.setImage(imageUrl);

        return createProductModel.getImage();
    }

    /**
     * The helper calls must keep this order: getTouchPoints stores the raw points,
     * getCanvasDimensions supplies the divisors, and getScaledTouchPoints then replaces the raw
     * points on the model with scaled ones. Scaling reads size width and height, which validate()
     * has already checked are non-null.
     */
    private Map<String, Object> body() {

        Map<String, Object> body = new HashMap<>();

        //Set the spinner data
        getDataFromSpinner();
        getTouchPoints();
        getCanvasDimensions();
        getScaledTouchPoints();

        List<String> images = new ArrayList<>();

        // The image is sent inline as a single base64 string in a one-element list, not as a path.
        String base64 = ImagesUtils.convertUriToBase64(context.get(), getImageUrl());
        images.add(base64);

        createProductModel.setImagesUri(images);

        body.put("images", createProductModel.getImagesUri());
        body.put("category_id", createProductModel.getCategory_id());
        body.put("subcategory_id", createProductModel.getSubcategory_id());

        // For any other category the model's connection points are still set, but they are left
        // out of the map.
        if (createProductModel.getCategory_id() == 7L) {
            //only this category sends its array of x and y coordinates
            body.put("connection_points", createProductModel.getConnection_points());
        }

        body.put("name", createProductModel.getName());
        body.put("supplier", createProductModel.getSupplier());
        body.put("supplier_item_number", createProductModel.getSupplier_item_number());
        body.put("sku", createProductModel.getSku());
        body.put("cgs", createProductModel.getCgs());
        body.put("quantity", createProductModel.getQuantity());
        body.put("description", createProductModel.getDescription());
        body.put("price", createProductModel.getPrice());
        body.put("currency", createProductModel.getCurrency());
        body.put("type", createProductModel.getType());
        body.put("size_width", createProductModel.getSizeWidth());
        body.put("size_height", createProductModel.getSizeHeight());
        body.put("weight", createProductModel.getWeight());
        body.put("finish", createProductModel.getFinish());
        body.put("hole_size", createProductModel.getHoleSize());
        body.put("grade", createProductModel.getGrade());
        body.put("bail", createProductModel.getBail());
        body.put("texture", createProductModel.getTexture());
        body.put("solid_variegated", createProductModel.getSolid());
        body.put("natural_treated", createProductModel.getNatural());
        body.put("color", createProductModel.getColor());
        body.put("color_2", createProductModel.getColor_2());
        body.put("color_3", createProductModel.getColor_3());
        body.put("material", createProductModel.getMaterial());
        body.put("material2", createProductModel.getMaterial_2());
        body.put("material3", createProductModel.getMaterial_3());
        body.put("loop_orientation", createProductModel.getLoopOrientation());
        body.put("shape", createProductModel.getShape());

        return body;
    }

    /**
     * Maps each point into the product's size space: both axes are scaled by the larger of the two
     * sizes over the canvas extent, and x is shifted by half that size, so x is centred on zero
     * while y starts at zero. Example: width 20, height 10, a 400 by 200 canvas and point (100,
     * 50) give dimen 20, x = 20/400 × 100 − 10 = −5 and y = 20/200 × 50 = 5.
     */
    private void getScaledTouchPoints() {

        // An image that was never marked has no touch points to scale.
        if (connectionPoints == null) return;

        // intValue drops the fraction, so a width of 12.7 scales as 12. The division is done in
        // float, so a zero canvas size gives infinite or NaN coordinates rather than an exception.
        float w = createProductModel.getSizeWidth().intValue();
        float h = createProductModel.getSizeHeight().intValue();

        scaledConnectionPoints = new ArrayList<>();

        for (ConnectionPoints points: connectionPoints) {
            float dimen = Math.max(w, h);
            float x = (dimen / canvasWidth) * points.getX() - dimen/2f;
            float y = (dimen / canvasHeight) * points.getY();

            scaledConnectionPoints.add(new ConnectionPoints(x, y));
        }

        createProductModel.setConnection_points(scaledConnectionPoints);
    }

    /**
     * Read on every save, so a canvas resized since the last save is picked up.
     */
    private void getCanvasDimensions() {
        canvasWidth = newItemCallbacks.getCanvasWidth();
        canvasHeight = newItemCallbacks.getCanvasHeight();
    }

    /**
     * Sets the raw points on the model even when they are null, which clears scaled points left by
     * an earlier save, because scaling then returns early.
     */
    private void getTouchPoints() {
        connectionPoints = newItemCallbacks.getTouchPoints();
        createProductModel.setConnection_points(connectionPoints);
    }

    /**
     * Calls getId on both selections directly, so the callbacks must return a chosen category and
     * subcategory.
     */
    private void getDataFromSpinner() {


        Category category = newItemCallbacks.onSelectedCategory();

        createProductModel.setCategory_id(category.getId());

        SubCategory subCategory = newItemCallbacks.onSelectedSubCategory();

        createProductModel.setSubcategory_id(subCategory.getId());

        String currency = newItemCallbacks.getCurrency();
        createProductModel.setCurrency(currency);
    }

    /**
     * Checks run in order and stop at the first failure, each with its own message. The null
     * checks on size width and height come before the greater-than-40 checks, so intValue there
     * never sees null. Those checks truncate first, so 40.9 passes. Example: a height of 50 with a
     * valid width and cgs fails only on the last check.
     */
    private boolean validate() {

        if (TextUtils.isEmpty(createProductModel.getName())) {
            newItemCallbacks.onValidationFail("Please enter article name");
            return false;
        } else if (TextUtils.isEmpty(createProductModel.getType())) {
            newItemCallbacks.onValidationFail("Please enter the product type");
            return false;
        } else if ((createProductModel.getPrice() == null) || TextUtils.isEmpty(createProductModel.getPrice().toString())) {
            newItemCallbacks.onValidationFail("Please enter the price");
            return false;
        } else if (createProductModel.getSizeHeight() == null || TextUtils.isEmpty(createProductModel.getSizeHeight().toString())) {
            newItemCallbacks.onValidationFail("Please enter the size height of the product.");
            return false;
        } else if (createProductModel.getSizeWidth() == null || TextUtils.isEmpty(createProductModel.getSizeWidth().toString())) {
            newItemCallbacks.onValidationFail("Please enter the size width of the product.");
            return false;
        } else if (createProductModel.getCgs() == null || TextUtils.isEmpty(createProductModel.getCgs().toString())) {
            newItemCallbacks.onValidationFail("Please enter the cgs value");
            return false;
        } else if (!cgsNumberBetween2And8Digits(createProductModel.getCgs())) {
            newItemCallbacks.onValidationFail("The cgs must be between 2 and 8.");
            return false;
        } else if (createProductModel.getSizeWidth().intValue() > 40) {
            newItemCallbacks.onValidationFail("Size width cannot be greater than 40.");
            return false;
        } else if (createProductModel.getSizeHeight().intValue() > 40) {
            newItemCallbacks.onValidationFail("Size height cannot be greater than 40.");
            return false;
        }

        return true;
    }

    /**
     * Tests the text that Double.toString produces, not the value: 1 to 8 digits, a dot, then 1 to
     * 4 digits. So 12.5 passes, 0.12345 fails on its five fraction digits, and any value from
     * 1.0E7 up fails because toString switches to exponent form.
     */
    private boolean cgsNumberBetween2And8Digits(Double d) {
        return d.toString().matches("[0-9]\\d{0,7}(\\.)?[0-9]\\d{0,3}$");
    }

    /**
     * These getters hand out the LiveData that the fetch and save handlers write to, for the
     * activity to observe.
     */
    MutableLiveData<Category> getCategoriesLiveData() {
        return categoriesLiveData;
    }

    MutableLiveData<List<SubCategory>> getSubCategoriesLiveData() {
        return subCategoriesLiveData;
    }

    MutableLiveData<NewProduct> getNewProductLiveData() {
        return newProductLiveData;
    }



}
