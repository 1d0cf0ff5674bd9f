/*
 * Drives NewItemViewModel through its own TextWatcher fields and onSaveClick, the way the screen
 * would. The callbacks object reads the test's mutable fields at each call, so a test changes what
 * the model sees by reassigning them between saves. recordPosts swaps the model's repository by
 * reflection, so each posted body is captured as a map and nothing reaches the network. Before
 * each test, an image URL is stored in shared preferences.
 */
package com.mibezo.beadette.ui.activities.new_item_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;

import com.google.gson.Gson;
import com.mibezo.beadette.io.model.Category;
import com.mibezo.beadette.io.model.ConnectionPoints;
import com.mibezo.beadette.io.model.NewProduct;
import com.mibezo.beadette.io.model.SubCategory;
import com.mibezo.beadette.io.repositories.ApiCallsRepository;
import com.mibezo.beadette.utils.SharedPrefUtils;

import io.reactivex.rxjava3.core.Observable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// The new-article rules: validate(), the posted body's connection points
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewItemViewModelTest {

    /**
     * This is the Robolectric application, which is also what the shared preferences write in
     * pickImage uses.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Collects every onValidationFail text; the tests clear it before each Save and look only at
     * the first entry.
     */
    private final List<String> messages = new ArrayList<>();
    /**
     * The field is not final, so a test can switch to another category before a later save; the
     * callback returns whatever it holds at that moment.
     */
    private Category category = new Gson().fromJson("{\"id\":1,\"name\":\"Beads\"}", Category.class);
    /**
     * Stays null unless a test sets it; the first category 7 save is the only one that assigns it.
     */
    private ArrayList<ConnectionPoints> touchPoints;
    /**
     * The 400 x 200 canvas is what the posted touch points are scaled against. Success and the
     * dialog calls do nothing here.
     */
    private final NewItemViewModel viewModel = new NewItemViewModel(new NewItemCallbacks() {
        public void onValidationFail(String message) { messages.add(message); }
        public void onSaveSuccess(String imagePath) { }
        public Category onSelectedCategory() { return category; }
        public SubCategory onSelectedSubCategory() { return new SubCategory(); }
        public String getCurrency() { return "EUR"; }
        public ArrayList<ConnectionPoints> getTouchPoints() { return touchPoints; }
        public int getCanvasWidth() { return 400; }
        public int getCanvasHeight() { return 200; }
        public void hideDialog() { }
        public void showDialog() { }
    }, context);

    @Before
    public void pickImage() throws Exception {
        // Writes the file URI of the picture from NewItemActivityTest.jpeg(90, 90).
        SharedPrefUtils.setImageUrl(context, Uri.fromFile(NewItemActivityTest.jpeg(90, 90)).toString());
    }

    /**
     * Calls the watcher directly, with no EditText, exactly as the screen's text change would end.
     */
    private static void type(TextWatcher field, String text) {
        field.afterTextChanged(new SpannableStringBuilder(text));
    }

    @Test
    public void validateStopsAtTheFirstMissingOrWrongFieldInOrder() throws Exception {
        // With send false, every body is recorded but answered with Observable.never(), so no save
        // ever completes.
        List<Map<String, Object>> posted = recordPosts(viewModel, false);
        // The field typed into, its text, and the message Save then shows (null: it posts)
        Object[][] steps = {
                {null, null, "Please enter article name"},
                {viewModel.name_edit_text, "Heart", "Please enter the product type"},
                {viewModel.product_type_edit_text, "Bead", "Please enter the price"},
                {viewModel.price_edit_text, "", "Please enter the size height of the product."},
                {viewModel.size_height_edit_text, "10", "Please enter the size width of the product."},
                {viewModel.size_width_edit_text, "12", "Please enter the cgs value"},
                {viewModel.cgs_edit_text, "123456789", "The cgs must be between 2 and 8."},
                {viewModel.cgs_edit_text, "5", null},
                {viewModel.size_width_edit_text, "41", "Size width cannot be greater than 40."},
                {viewModel.size_width_edit_text, "40", null},
                {viewModel.size_height_edit_text, "41", "Size height cannot be greater than 40."},
        };
        // The rows build on one another, because typed text stays in the model. For example, the
        // row that types "" into price already gets the height message, so an emptied price counts
        // as entered (the watcher test shows it falls back to 1).
        for (Object[] step : steps) {
            if (step[0] != null) type((TextWatcher) step[0], (String) step[1]);
            messages.clear();
            viewModel.onSaveClick(null);
            // The typed text is added to the failure message to show which row broke; no message
            // at all is read as null, meaning the save posted.
            assertEquals(step[1] + " typed", step[2], messages.isEmpty() ? null : messages.get(0));
        }
        // Only the two rows expecting null, cgs "5" and width "40", reached sendProduct.
        assertEquals(2, posted.size());
    }

    @Test
    public void onlyCategory7PostsTheMarkedPointsScaledToTheArticleSize() throws Exception {
        // Only the first two saves happen here: one with the default Beads category and one after
        // the switch to category 7.
        List<Map<String, Object>> posted = recordPosts(viewModel, false);
        type(viewModel.name_edit_text, "Heart");
        type(viewModel.product_type_edit_text, "Pendant");
        type(viewModel.price_edit_text, "3.5");
        type(viewModel.size_height_edit_text, "10");
        type(viewModel.size_width_edit_text, "20");
        type(viewModel.cgs_edit_text, "5");

        // An unmarked Beads article has no touch points
        viewModel.onSaveClick(null);
        assertFalse(posted.get(0).containsKey("connection_points"));

        // No new view model is needed, because onSelectedCategory reads this field at save time.
        category = new Gson().fromJson("{\"id\":7,\"name\":\"Loose Stones\"}", Category.class);
        touchPoints = new ArrayList<>();
        // A single marked point at (100, 50) on the 400 x 200 canvas.
        touchPoints.add(new ConnectionPoints(100, 50));
        viewModel.onSaveClick(null);
        // The larger side (20) over the canvas (400 x 200); x is centred
        List<ConnectionPoints> points = (List<ConnectionPoints>) posted.get(1).get("connection_points");
        assertEquals(-5f, points.get(0).getX(), 1e-4);
        assertEquals(5f, points.get(0).getY(), 1e-4);
    }

    // Has the view model post through a repository that records each body (and sends it if told)
    public static List<Map<String, Object>> recordPosts(NewItemViewModel viewModel, boolean send) throws Exception {
        // Bodies are added in call order, so index 0 is the first save.
        List<Map<String, Object>> bodies = new ArrayList<>();
        // Looks up the private field by its name, so renaming it makes every caller fail with
        // NoSuchFieldException.
        Field repository = NewItemViewModel.class.getDeclaredField("apiCallsRepository");
        repository.setAccessible(true);
        // The anonymous subclass overrides only sendProduct; all other repository calls behave as
        // the real ones do.
        repository.set(viewModel, new ApiCallsRepository() {
            @Override
            public Observable<NewProduct> sendProduct(String authorization, Map<String, Object> product) {
                bodies.add(product);
                // Observable.never() emits nothing and never completes, so neither success nor
                // error reaches the view model; passing send as true instead posts for real.
                return send ? super.sendProduct(authorization, product) : Observable.never();
            }
        });
        return bodies;
    }
}
