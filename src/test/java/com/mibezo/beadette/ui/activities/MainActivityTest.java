/*
 * Exercises the main screen in three areas. The first is its grid of locally saved products. The
 * second is the add button's gallery and camera paths to the crop screen. The third is what
 * happens at start with an expired, due or refused session. Sessions are set with TestServer.logIn
 * and a token. save() stores products, and choose() opens the add dialog and returns the pending
 * for-result start. cropScreenUri() and fromCamera() read what a delivered result produced.
 */
package com.mibezo.beadette.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibezo.beadette.R;
import com.mibezo.beadette.TestServer;
import com.mibezo.beadette.io.model.NewProduct;
import com.mibezo.beadette.io.retrofit.utils.ApiCalls;
import com.mibezo.beadette.ui.activities.update_activity.UpdateActivity;
import com.mibezo.beadette.utils.Constants;
import com.mibezo.beadette.utils.SharedPrefUtils;
import com.mibezo.beadette.utils.TokenUtils;
import com.squareup.picasso.PicassoProvider;

import mediastore.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Jobs 2 (main screen) and 8 (keep the session).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * One hour in milliseconds, 3,600,000, used for session ages.
     */
    private static final long HOUR = 60 * 60 * 1000;

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void listsSavedProductsAndOpensTheTappedOne() {
        // Picasso's provider, which Android starts with the application
        Robolectric.setupContentProvider(PicassoProvider.class);
        TestServer.logIn(context, "Bearer test", 0);
        NewProduct amber = save("Amber beads", "Round, 8 mm", 12.5, "EUR");
        // Amber is saved again with no image, to show that a product without a picture still lists
        // and opens.
        amber.setImage(null);
        amber.save();
        NewProduct jade = save("Jade stone", "Polished", 30.0, "USD");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // Both saved products appear in the order they were saved: Amber at 0 and Jade at 1.
        assertEquals(2, grid.getChildCount());
        View cell = grid.getChildAt(1);
        assertEquals("Jade stone", ((TextView) cell.findViewById(R.id.item_name)).getText().toString());
        assertEquals("Polished", ((TextView) cell.findViewById(R.id.item_desc)).getText().toString());
        // The price cell shows the double as Java prints it, 30.0, followed by the currency code.
        assertEquals("30.0 USD", ((TextView) cell.findViewById(R.id.item_price)).getText().toString());

        cell.findViewById(R.id.item_image_view).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
        // The whole product travels to UpdateActivity as a serializable extra and keeps its
        // database id.
        NewProduct shown = (NewProduct) next.getSerializableExtra("newProduct");
        assertEquals(jade.getId(), shown.getId());
        assertEquals("Jade stone", shown.getName());
        // One without a picture opens as well
        grid.getChildAt(0).findViewById(R.id.item_image_view).performClick();
        assertEquals("Amber beads", ((NewProduct) shadowOf(activity).getNextStartedActivity().getSerializableExtra("newProduct")).getName());
    }

    @Test
    public void addButtonTakesAPickedOrTakenPictureToTheCropScreen() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        TestServer.logIn(context, "Bearer test", 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A 40 by 20 red bitmap serves both paths, so the size of the camera result can be
        // checked.
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);

        // Gallery: a content image reaches the crop screen as a file holding the same bytes
        Uri picked = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), picture, "red", null));
        ShadowActivity.IntentForResult pick = choose(activity, 0, "Gallery");
        assertEquals(Constants.GALLERY, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // receiveResult delivers the pick to the activity's result handling, as the gallery app
        // would.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Uri toCrop = cropScreenUri(activity);
        // A gallery pick is copied to a file, so the crop screen gets a file URI holding the same
        // bytes as the content image.
        assertEquals("file", toCrop.getScheme());
        try (InputStream in = context.getContentResolver().openInputStream(picked)) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(new File(toCrop.getPath()).toPath()));
        }
        // The from_camera preference stays false after a gallery pick and becomes true after a
        // camera shot.
        assertFalse(fromCamera());

        // Camera: the thumbnail is stored in the media store
        ShadowActivity.IntentForResult take = choose(activity, 1, "Camera");
        assertEquals(Constants.CAMERA, take.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.intent.getAction());
        // The camera returns its thumbnail in the data extra.
        shadowOf(activity).receiveResult(take.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        toCrop = cropScreenUri(activity);
        // The trailing digits, which are the new row's id, are stripped so that only the media
        // store path is compared.
        assertEquals("content://media/external/images/media/", toCrop.toString().replaceAll("\\d+$", ""));
        try (InputStream in = context.getContentResolver().openInputStream(toCrop)) {
            Bitmap stored = BitmapFactory.decodeStream(in);
            assertEquals(40, stored.getWidth());
            assertEquals(20, stored.getHeight());
        }
        assertTrue(fromCamera());
    }

    @Test
    public void cancelledOrUnreadablePicksStayOnTheMainScreen() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        TestServer.logIn(context, "Bearer test", 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ShadowActivity.IntentForResult take = choose(activity, 1, "Camera");
        // A cancelled camera result with no data starts nothing.
        shadowOf(activity).receiveResult(take.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        ShadowActivity.IntentForResult pick = choose(activity, 0, "Gallery");
        // A content URI with no row behind it cannot be read. The pick is refused with a single
        // toast and no crop screen.
        Uri missing = Uri.parse("content://media/external/images/media/404");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(missing));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void expiredSessionGoesToLoginAndADueTokenIsRefreshed() throws Exception {
        // 25 hours is past the one-day lifetime that the login test checks, so the session counts
        // as expired.
        TestServer.logIn(context, "Bearer old", 25 * HOUR);
        MainActivity expired = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(expired.isFinishing());
        assertEquals(LogInActivity.class.getName(), shadowOf(expired).getNextStartedActivity().getComponent().getClassName());

        String token = TestServer.token();
        // 22 hours is inside the day. The screen refreshes the token instead of leaving.
        TestServer.logIn(context, token, 22 * HOUR);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The test waits until the stored token differs from the one it set.
        TestServer.await(() -> !token.equals(SharedPrefUtils.getAccessToken(context)));
        String refreshed = SharedPrefUtils.getAccessToken(context);
        assertNotEquals(token, refreshed);
        // The server must accept the refreshed token for a real call.
        ApiCalls.getApiService().getCategories(refreshed).blockingFirst();
        // The new token's lifetime counts from now
        assertFalse(TokenUtils.timeToRefreshToken(context));
        assertFalse(main.isFinishing());
    }

    @Test
    public void refusedRefreshShowsTheServersError() throws Exception {
        // The server is started here because this test needs its refusal.
        TestServer.ensureStarted();
        TestServer.logIn(context, "Bearer unknown", 22 * HOUR);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> ShadowToast.shownToastCount() > 0);
        // A token the server does not know is refused, and the server's own error text is toasted.
        assertEquals("Unauthenticated.", ShadowToast.getTextOfLatestToast());
        // After a refused refresh, the old token is kept and the screen stays open.
        assertEquals("Bearer unknown", SharedPrefUtils.getAccessToken(context));
        assertFalse(main.isFinishing());
    }

    private static NewProduct save(String name, String description, double price, String currency) {
        NewProduct product = new NewProduct();
        product.setName(name);
        product.setDescription(description);
        product.setPrice(price);
        product.setCurrency(currency);
        // Every product gets a non-empty image path; the first test clears it for one product.
        product.setImage("/images/none.jpg");
        product.save();
        return product;
    }

    // Taps the add button, then the dialog's option, and answers the activity it started
    private static ShadowActivity.IntentForResult choose(MainActivity activity, int position, String option) {
        activity.findViewById(R.id.add_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView options = dialog.findViewById(R.id.list_view);
        assertEquals(option, options.getAdapter().getItem(position).toString());
        // performItemClick picks the option as a user's tap would, and the dialog must then be
        // closed.
        options.performItemClick(null, position, position);
        assertFalse(dialog.isShowing());
        // The start is also in the list of plain starts
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private static Uri cropScreenUri(MainActivity activity) {
        // Takes the next started activity, checks that it is the crop screen, and returns its
        // imageUri extra parsed as a URI.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), next.getComponent().getClassName());
        return Uri.parse(next.getStringExtra("imageUri"));
    }

    private boolean fromCamera() {
        // Reads the from_camera flag, giving false when it was never written.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("from_camera", false);
    }
}
