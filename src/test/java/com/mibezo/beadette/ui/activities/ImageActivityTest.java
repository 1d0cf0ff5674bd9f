package com.mibezo.beadette.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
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

import mediastore.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;
import java.util.Map;

// Job 5: a tapped point travels back to the new-article screen, which posts it scaled
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageActivityTest {

    @Test
    public void aTappedPointReachesTheServerScaledWithTheLooseStonesCategory() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        NewItemActivityTest.logIn(context);
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888), "picture", null);
        Intent intent = new Intent(context, ImageActivity.class).putExtra("uri", uri)
                .putExtra("productCategory", new Gson().fromJson("{\"id\":7,\"name\":\"Loose Stones\"}", Category.class))
                .putExtra("productSubCategory", new Gson().fromJson("{\"id\":71,\"name\":\"Pendants\",\"category_id\":7}", SubCategory.class));
        ImageActivity imageActivity = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();

        // A frame makes the picture ready; then a single tap on a point of it
        View root = imageActivity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        SubsamplingScaleImageView image = imageActivity.findViewById(R.id.particularImage);
        int width = image.getSWidth();
        int height = image.getSHeight();
        PointF tap = image.sourceToViewCoord(width * 0.75f, height * 0.5f);
        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, tap.x, tap.y, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, tap.x, tap.y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        imageActivity.findViewById(R.id.saveImageButton).performClick();

        Intent back = shadowOf(imageActivity).getNextStartedActivity();
        assertEquals(NewItemActivity.class.getName(), back.getComponent().getClassName());
        List<ConnectionPoints> touched = (List<ConnectionPoints>) back.getSerializableExtra("touchedPoints");
        assertEquals(1, touched.size());
        assertEquals(width * 0.75f, touched.get(0).getX(), 0.5f);
        assertEquals(height * 0.5f, touched.get(0).getY(), 0.5f);
        assertEquals(width, back.getIntExtra("canvasWidth", 0));
        assertEquals("Pendants", back.getSerializableExtra("looseStonesSubCategory").toString());

        NewItemActivity newItem = Robolectric.buildActivity(NewItemActivity.class, back).setup().get();
        Spinner categories = newItem.findViewById(R.id.categories_list);
        TestServer.await(() -> ((Spinner) newItem.findViewById(R.id.subcategories_list)).getCount() >= 2);
        assertEquals("Loose Stones", categories.getSelectedItem().toString());
        List<Map<String, Object>> posted = NewItemViewModelTest.recordPosts(new ViewModelProvider(newItem).get(NewItemViewModel.class), true);
        NewItemActivityTest.fill(newItem, "Rose drop", "Pendant", "9", "10", "12", "4");
        newItem.findViewById(R.id.button_save).performClick();

        assertEquals(MainActivity.class.getName(), NewItemActivityTest.nextStarted(newItem).getComponent().getClassName());
        assertEquals(7L, posted.get(0).get("category_id"));
        // The larger side (12) over the canvas; x is centred
        List<ConnectionPoints> sent = (List<ConnectionPoints>) posted.get(0).get("connection_points");
        assertEquals(12f / width * touched.get(0).getX() - 6f, sent.get(0).getX(), 1e-4);
        assertEquals(12f / height * touched.get(0).getY(), sent.get(0).getY(), 1e-4);
    }
}
