/*
 * Follows connection points from the image screen to the new-article screen and into its post.
 * open() inserts a bitmap into Robolectric's media store and starts ImageActivity with the Loose
 * Stones category and the Pendants subcategory. tap() sends a down and an up event, then idles the
 * main looper. The first test taps, saves, rebuilds NewItemActivity from the returned intent and
 * captures what its view model posts. The other two check saving without taps, and a device turn
 * on a picture that is already marked.
 */
package com.mibezo.beadette.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelProvider;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.Gson;
import com.mibezo.beadette.R;
import com.mibezo.beadette.TestServer;
import com.mibezo.beadette.io.model.Category;
import com.mibezo.beadette.io.model.ConnectionPoints;
import com.mibezo.beadette.io.model.SubCategory;
import com.mibezo.beadette.ui.activities.new_item_activity.NewItemActivity;
import com.mibezo.beadette.ui.activities.new_item_activity.NewItemActivityTest;
import com.mibezo.beadette.ui.activities.new_item_activity.NewItemViewModel;
import com.mibezo.beadette.ui.activities.new_item_activity.NewItemViewModelTest;
import com.mibezo.beadette.utils.SharedPrefUtils;

import mediastore.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Job 5: a tapped point travels back to the new-article screen, which posts it scaled; the marked
// picture stays marked
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageActivityTest {

    // A screen narrower than the picture that Robolectric's media store gives (100 pixels)
    @Test
    @Config(qualifiers = "w80dp-h240dp")
    public void aTappedPointReachesTheServerScaledWithTheLooseStonesCategory() throws Exception {
        ImageActivity imageActivity = open();

        // A frame makes the picture ready; then a single tap on a point of it
        View root = imageActivity.getWindow().getDecorView();
        // The bitmap has the decor view's size, so the whole window can be drawn into it and then
        // read pixel by pixel.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        SubsamplingScaleImageView image = imageActivity.findViewById(R.id.particularImage);
        int width = image.getSWidth();
        int height = image.getSHeight();
        // The target is 90% across and halfway down the source picture. It is turned into view
        // coordinates so the tap lands on that source point at whatever scale the narrow screen
        // forces.
        PointF tap = image.sourceToViewCoord(width * 0.9f, height * 0.5f);
        tap(image, tap.x, tap.y);
        // The dot shows where the finger was
        root.draw(new Canvas(screen));
        int[] onScreen = new int[2];
        image.getLocationInWindow(onScreen);
        // getLocationInWindow gives the view's offset in the window, which is added to the tap's
        // view coordinates to find the same spot in the window bitmap.
        assertEquals(Color.BLACK, screen.getPixel(onScreen[0] + (int) tap.x, onScreen[1] + (int) tap.y));
        imageActivity.findViewById(R.id.saveImageButton).performClick();

        Intent back = shadowOf(imageActivity).getNextStartedActivity();
        assertEquals(NewItemActivity.class.getName(), back.getComponent().getClassName());
        // The points come back in source pixels, not view pixels. The half-pixel tolerance allows
        // for the float round trip from source to view and back.
        List<ConnectionPoints> touched = (List<ConnectionPoints>) back.getSerializableExtra("touchedPoints");
        assertEquals(1, touched.size());
        assertEquals(width * 0.9f, touched.get(0).getX(), 0.5f);
        assertEquals(height * 0.5f, touched.get(0).getY(), 0.5f);
        // canvasWidth is the source width, the same width the post's scaling divides by further
        // down.
        assertEquals(width, back.getIntExtra("canvasWidth", 0));
        assertEquals("Pendants", back.getSerializableExtra("looseStonesSubCategory").toString());

        // The returned intent is fed straight into a new NewItemActivity, as the app would start
        // it.
        NewItemActivity newItem = Robolectric.buildActivity(NewItemActivity.class, back).setup().get();
        Spinner categories = newItem.findViewById(R.id.categories_list);
        // Two or more entries in the subcategories spinner show that the catalogue has loaded.
        TestServer.await(() -> ((Spinner) newItem.findViewById(R.id.subcategories_list)).getCount() >= 2);
        assertEquals("Loose Stones", categories.getSelectedItem().toString());
        List<Map<String, Object>> posted = NewItemViewModelTest.recordPosts(new ViewModelProvider(newItem).get(NewItemViewModel.class), true);
        // fill types these in order as name, type, price 9, height 10, width 12 and cgs 4. Width
        // 12 is the larger side.
        NewItemActivityTest.fill(newItem, "Rose drop", "Pendant", "9", "10", "12", "4");
        newItem.findViewById(R.id.button_save).performClick();

        assertEquals(MainActivity.class.getName(), NewItemActivityTest.nextStarted(newItem).getComponent().getClassName());
        // 7 is the id of the Loose Stones category that open() passed in.
        assertEquals(7L, posted.get(0).get("category_id"));
        // The larger side (12) over the canvas; x is centred
        List<ConnectionPoints> sent = (List<ConnectionPoints>) posted.get(0).get("connection_points");
        // Worked through with a source 100 pixels wide: a tap at x 90 gives 12 / 100 * 90 - 6 =
        // 4.8. On y, a tap at half the height gives 12 * 0.5 = 6.
        assertEquals(12f / width * touched.get(0).getX() - 6f, sent.get(0).getX(), 1e-4);
        assertEquals(12f / height * touched.get(0).getY(), sent.get(0).getY(), 1e-4);
    }

    @Test
    public void saveBeforeAnyTapReturnsThePictureWithoutPoints() throws Exception {
        ImageActivity imageActivity = open();
        imageActivity.findViewById(R.id.saveImageButton).performClick();

        Intent back = shadowOf(imageActivity).getNextStartedActivity();
        assertEquals(NewItemActivity.class.getName(), back.getComponent().getClassName());
        // With no taps the list is still sent, only empty.
        assertTrue(((List<?>) back.getSerializableExtra("touchedPoints")).isEmpty());
        // The picture as the media store gives it
        Bitmap picture = MediaStore.Images.Media.getBitmap(imageActivity.getContentResolver(), Uri.parse(imageActivity.getIntent().getStringExtra("uri")));
        // Without taps the canvas size is the picture's own size, as read back from the media
        // store.
        assertEquals(picture.getWidth(), back.getIntExtra("canvasWidth", 0));
        assertEquals(picture.getHeight(), back.getIntExtra("canvasHeight", 0));
    }

    @Test
    public void theMarkedPictureIsNotReopenedAndKeepsItsPointsWhenTheDeviceTurns() throws Exception {
        // Builds by hand the intent the image screen sends back, so NewItemActivity starts with an
        // already marked picture and one point at 30, 40.
        Context context = RuntimeEnvironment.getApplication();
        NewItemActivityTest.logIn(context);
        SharedPrefUtils.setImageUpdated(context, true);
        ArrayList<ConnectionPoints> touched = new ArrayList<>();
        touched.add(new ConnectionPoints(30, 40));
        Intent back = new Intent(context, NewItemActivity.class)
                .putExtra("newImage", Uri.fromFile(NewItemActivityTest.jpeg(300, 200)).toString())
                .putExtra("touchedPoints", touched)
                .putExtra("looseStonesSubCategory", new Gson().fromJson("{\"id\":71,\"name\":\"Pendants\",\"category_id\":7}", SubCategory.class))
                .putExtra("canvasWidth", 300).putExtra("canvasHeight", 200);
        ActivityController<NewItemActivity> screen = Robolectric.buildActivity(NewItemActivity.class, back).setup();
        // Twelve stored subcategories means the whole catalogue has been saved before the first
        // tap.
        TestServer.await(() -> SubCategory.count(SubCategory.class) == 12);
        tapImage(screen.get());

        // recreate() runs a configuration change. The point and the canvas size must come through
        // it on the new instance.
        screen.recreate();
        NewItemActivity turned = screen.get();
        TestServer.await(() -> ((Spinner) turned.findViewById(R.id.subcategories_list)).getCount() >= 2);
        assertEquals(1, turned.getTouchPoints().size());
        assertEquals(30f, turned.getTouchPoints().get(0).getX(), 0f);
        assertEquals(300, turned.getCanvasWidth());
        assertEquals(200, turned.getCanvasHeight());
        // After the turn a tap still starts nothing, so the marked state survived as well.
        tapImage(turned);
    }

    // With Loose Stones chosen, a tap on the marked picture stays on the screen
    private static void tapImage(NewItemActivity newItem) {
        // Idling for a second lets queued spinner selections run before the selected category is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Loose Stones", ((Spinner) newItem.findViewById(R.id.categories_list)).getSelectedItem().toString());
        tap(newItem.findViewById(R.id.image_view), 5, 5);
        assertNull(shadowOf(newItem).getNextStartedActivity());
    }

    // The image screen for a picture in the media store, logged in, for a pendant
    private static ImageActivity open() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The media store provider must be registered under the media authority before insertImage
        // writes through the content resolver.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        NewItemActivityTest.logIn(context);
        // insertImage returns the new image's content URI as a string, which is passed on
        // unchanged in the uri extra.
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888), "picture", null);
        // Category 7 and subcategory 71 are built from JSON with Gson. These are the ids that the
        // later assertions check.
        Intent intent = new Intent(context, ImageActivity.class).putExtra("uri", uri)
                .putExtra("productCategory", new Gson().fromJson("{\"id\":7,\"name\":\"Loose Stones\"}", Category.class))
                .putExtra("productSubCategory", new Gson().fromJson("{\"id\":71,\"name\":\"Pendants\",\"category_id\":7}", SubCategory.class));
        return Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
    }

    // A finger's tap at a point of the view
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at one point, 50 ms apart, make one short tap with no movement.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper for a second lets delayed tap handling run before the caller
        // checks the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
