/*
 * Runs the new-article screen against the test server. The screen loads and stores categories and
 * subcategories, fills its two spinners, and saves the filled form before returning to the main
 * screen. pickedPicture() logs the seeded user in and builds the screen's intent for a fresh JPEG.
 * The public helpers logIn, jpeg, nextStarted and fill are reused by the other screen tests.
 */
package com.mibezo.beadette.ui.activities.new_item_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.mibezo.beadette.R;
import com.mibezo.beadette.TestServer;
import com.mibezo.beadette.io.model.Category;
import com.mibezo.beadette.io.model.NewProduct;
import com.mibezo.beadette.io.model.SubCategory;
import com.mibezo.beadette.ui.activities.ImageActivity;
import com.mibezo.beadette.ui.activities.MainActivity;
import com.mibezo.beadette.utils.SharedPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

// Job 4: the new-article screen loads the catalogue and posts the form; and shared helpers
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewItemActivityTest {

    @Test
    public void loadsTheCatalogueAndPostsTheFilledForm() throws Exception {
        NewItemActivity activity = Robolectric.buildActivity(NewItemActivity.class, pickedPicture()).setup().get();
        Spinner categories = activity.findViewById(R.id.categories_list);
        Spinner subcategories = activity.findViewById(R.id.subcategories_list);

        // Twelve subcategories are stored in all, and the spinner holds the ten shown for the
        // category selected at start.
        TestServer.await(() -> SubCategory.count(SubCategory.class) == 12 && subcategories.getCount() == 10);
        assertEquals(2, categories.getCount());
        assertEquals("Loose Stones", categories.getItemAtPosition(1).toString());
        // The two categories are stored as well as shown.
        assertEquals(2, Category.count(Category.class));
        assertEquals("Wood", subcategories.getSelectedItem().toString());

        fill(activity, "Glass heart", "Bead", "3.5", "10", "12", "5");
        activity.findViewById(R.id.button_save).performClick();
        Intent main = nextStarted(activity);

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // What the main screen lists
        List<NewProduct> saved = NewProduct.listAll(NewProduct.class);
        assertEquals(1, saved.size());
        assertEquals("Glass heart", saved.get(0).getName());
        // The stored image path is built from the product's id, so it is only known after saving.
        assertEquals("/images/product_" + saved.get(0).getId() + ".jpg", saved.get(0).getImage());
    }

    @Test
    public void categoriesArrivingBeforeTheScreenResumesFillTheSubcategoriesOnce() throws Exception {
        // Only create() and start() run here, so the catalogue arrives while the screen is not yet
        // resumed.
        ActivityController<NewItemActivity> screen = Robolectric.buildActivity(NewItemActivity.class, pickedPicture()).create().start();
        TestServer.await(() -> SubCategory.count(SubCategory.class) == 12);
        // After resume the spinner holds ten entries, not twenty, so the list is filled once and
        // not again on resume.
        screen.resume();
        assertEquals(10, ((Spinner) screen.get().findViewById(R.id.subcategories_list)).getCount());
    }

    @Test
    public void aRefusedCatalogueHidesTheProgressAndTheImageWaitsForACategory() throws Exception {
        Intent intent = pickedPicture();
        // Set after pickedPicture logs in, so it replaces the valid token with one the server
        // refuses.
        SharedPrefUtils.setAccessToken(RuntimeEnvironment.getApplication(), "Bearer unknown");
        NewItemActivity activity = Robolectric.buildActivity(NewItemActivity.class, intent).setup().get();
        TestServer.await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("Unauthenticated.", ShadowToast.getTextOfLatestToast());
        // The latest dialog, the loading progress, must be dismissed after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With no category loaded, the image tap starts nothing.
        activity.findViewById(R.id.image_view).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void afterTurningTheDeviceTheImageStillOpensTheImageScreen() throws Exception {
        ActivityController<NewItemActivity> screen = Robolectric.buildActivity(NewItemActivity.class, pickedPicture()).setup();
        TestServer.await(() -> SubCategory.count(SubCategory.class) == 12);
        // Turns the device after the catalogue has been stored.
        screen.recreate();
        NewItemActivity activity = screen.get();
        Spinner categories = activity.findViewById(R.id.categories_list);
        TestServer.await(() -> categories.getCount() >= 2);
        // Loose Stones, the last of the two categories, is chosen before the image tap.
        categories.setSelection(categories.getCount() - 1);
        // Idling lets the spinner's selection callback run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Loose Stones", categories.getSelectedItem().toString());

        activity.findViewById(R.id.image_view).performClick();
        assertEquals(ImageActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    // The screen for a picked picture, with the seeded user logged in
    private static Intent pickedPicture() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        logIn(context);
        // from_camera is cleared so that the picture is treated as picked, not taken.
        SharedPrefUtils.setFromCamera(context, false);
        // A new 600 by 600 file is written on each call.
        return new Intent(context, NewItemActivity.class).putExtra("imageUri", Uri.fromFile(jpeg(600, 600)).toString());
    }

    // Logs the seeded user in and stores the session as LogInActivity does
    public static String logIn(Context context) throws Exception {
        String token = TestServer.token();
        // Returns the token so that callers can make their own server calls with it.
        TestServer.logIn(context, token, 0);
        return token;
    }

    // A real JPEG file in the cache folder
    public static File jpeg(int width, int height) throws Exception {
        // createTempFile gives each call a new file name, so tests do not share pictures.
        File file = File.createTempFile("picture", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The blank bitmap is compressed as JPEG at quality 90.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    public static Intent nextStarted(Activity activity) throws InterruptedException {
        // Peeking leaves the intent in place while waiting for one to exist; only then is it taken
        // off the list.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    // Types name, type, price, height, width and cgs, the fields validate() asks for
    public static void fill(Activity activity, String... texts) {
        // texts must follow this order and hold at least six items, or the loop throws
        // ArrayIndexOutOfBoundsException. Any extra items are ignored.
        int[] ids = {R.id.name_edit_text, R.id.product_type_edit_text, R.id.price_edit_text,
                R.id.size_height_edit_text, R.id.size_width_edit_text, R.id.cgs_edit_text};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(texts[i]);
        }
    }
}
