/*
 * Drives the crop screen with a real JPEG from the cache folder and checks both of its buttons.
 * launch puts the file's URI in the imageUri extra and runs the screen through setup. Each test
 * then reads the next started activity from Robolectric's shadow, and the first one also decodes
 * the file to see what was written.
 */
package com.mibezo.beadette.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.mibezo.beadette.R;
import com.mibezo.beadette.ui.activities.new_item_activity.NewItemActivity;
import com.mibezo.beadette.ui.activities.new_item_activity.NewItemActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

// Job 3: the crop screen hands the cropped picture on, or goes back
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageActivityTest {

    private CropImageActivity launch(File picture) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class)
                .putExtra("imageUri", Uri.fromFile(picture).toString());
        return Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
    }

    @Test
    public void nextWritesTheCroppedJpegAndOpensTheNewArticleScreen() throws Exception {
        // The picture starts at 1200 by 800. After Next the same file decodes as a 900 by 900
        // JPEG, so the crop is written over the picture in place and the URI handed on is
        // unchanged.
        File picture = NewItemActivityTest.jpeg(1200, 800);
        CropImageActivity crop = launch(picture);

        crop.findViewById(R.id.next_text_view).performClick();

        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(NewItemActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Uri.fromFile(picture).toString(), next.getStringExtra("imageUri"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap cropped = BitmapFactory.decodeFile(picture.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(900, cropped.getWidth());
        assertEquals(900, cropped.getHeight());
        // isFinishing shows that the crop screen closes itself once it has handed on, so Back does
        // not return to it.
        assertTrue(crop.isFinishing());
    }

    @Test
    public void cancelReturnsToTheMainScreen() throws Exception {
        CropImageActivity crop = launch(NewItemActivityTest.jpeg(300, 200));

        crop.findViewById(R.id.cancel_text_view).performClick();

        assertEquals(MainActivity.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        assertTrue(crop.isFinishing());
    }
}
