/*
 * Before each test, the setup logs in and copies the Beads and Loose Stones categories, with their
 * subcategories, from the server into the local store. It then saves one product whose JSON names
 * Beads and Glass. launch() opens UpdateActivity with that product as the "newProduct" extra. The
 * checks then go through the views and the saved rows: spinner selections, the started intent, and
 * NewProduct.listAll or findById.
 */
package com.mibezo.beadette.ui.activities.update_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.mibezo.beadette.R;
import com.mibezo.beadette.io.model.Category;
import com.mibezo.beadette.io.model.NewProduct;
import com.mibezo.beadette.io.model.SubCategory;
import com.mibezo.beadette.io.repositories.ApiCallsRepository;
import com.mibezo.beadette.ui.activities.MainActivity;
import com.mibezo.beadette.ui.activities.new_item_activity.NewItemActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

// Job 6: the edit screen shows a saved product and saves it edited in place
@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * It is set in saveCatalogueAndProduct and used both as the intent extra and as the id that
     * the saved rows are compared against.
     */
    private NewProduct product;

    // The local store as the new-article screen leaves it, and a product the server answered
    @Before
    public void saveCatalogueAndProduct() throws Exception {
        // The token comes from NewItemActivityTest.logIn; blockingFirst makes each catalogue call
        // finish on the test thread before the next step.
        String token = NewItemActivityTest.logIn(context);
        ApiCallsRepository api = new ApiCallsRepository();
        for (Category category : api.getCategories(token).blockingFirst().getCategories()) {
            // Only these two categories, and their subcategories, reach the local store; any other
            // category the server lists is skipped.
            if (category.getName().equals("Beads") || category.getName().equals("Loose Stones")) {
                category.save();
                for (SubCategory subCategory : api.getSubCategories(token, category.getId()).blockingFirst().getSubCategories()) {
                    subCategory.save();
                }
            }
        }
        // The product has id 5, with currency USD and subcategory Glass; both are later checked as
        // spinner selections and as values that survive the save.
        product = new Gson().fromJson("{\"id\":5,\"name\":\"Glass heart\",\"type\":\"Bead\",\"price\":3.5,"
                + "\"currency\":\"USD\",\"size_width\":12,\"size_height\":10,\"cgs\":5.0,"
                + "\"category\":\"Beads\",\"subcategory\":\"Glass\"}", NewProduct.class);
        // The product is stored under the id 5 from its JSON, and the test later requires the
        // edited row to keep that id.
        product.save();
    }

    private UpdateActivity launch() {
        // putExtra accepts only Parcelable or Serializable objects here, so NewProduct must be one
        // of them.
        Intent intent = new Intent(context, UpdateActivity.class).putExtra("newProduct", product);
        // setup() runs the activity through create, start, resume and becoming visible, so the
        // views are filled before the test reads them.
        return Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheProductAndUpdatesItInPlaceOnEveryOpening() {
        // The first opening is closed at once; the second must still show the product and update
        // the same row.
        launch().finish();
        UpdateActivity activity = launch();
        EditText name = activity.findViewById(R.id.name_edit_text);
        assertEquals("Glass heart", name.getText().toString());
        assertEquals("3.5", ((EditText) activity.findViewById(R.id.price_edit_text)).getText().toString());
        assertEquals("Glass", ((Spinner) activity.findViewById(R.id.subcategories_list)).getSelectedItem().toString());
        assertEquals("USD", ((Spinner) activity.findViewById(R.id.currency_list)).getSelectedItem());

        name.setText("Blue heart");
        EditText price = activity.findViewById(R.id.price_edit_text);
        // "." alone comes first, as a user starts typing ".5"; only the final text, 0.5, should be
        // saved.
        price.setText(".");
        price.setText(".5");
        activity.findViewById(R.id.button_save).performClick();

        // getNextStartedActivity returns the intent the activity started, which must be
        // MainActivity after a save.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        List<NewProduct> saved = NewProduct.listAll(NewProduct.class);
        // There is still one row, with the same id, so the edit replaced the product instead of
        // adding a second one.
        assertEquals(1, saved.size());
        assertEquals(product.getId(), saved.get(0).getId());
        assertEquals("Blue heart", saved.get(0).getName());
        assertEquals(0.5, saved.get(0).getPrice(), 0);
        assertEquals("Glass", saved.get(0).getSubCategory());
        assertEquals("USD", saved.get(0).getCurrency());
    }

    @Test
    public void aFailingCheckShowsItsMessageAndBackReturnsToTheMainScreen() {
        UpdateActivity activity = launch();
        ((EditText) activity.findViewById(R.id.product_type_edit_text)).setText("");
        // The empty product type fails the check with the same message that the view model test
        // expects for that field.
        activity.findViewById(R.id.button_save).performClick();

        assertEquals("Please enter the product type", ShadowToast.getTextOfLatestToast());
        // No activity is started and the stored type is still "Bead", so a failed check leaves the
        // saved row untouched.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Bead", NewProduct.findById(NewProduct.class, product.getId()).getType());

        // Back both starts MainActivity and finishes this screen.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
