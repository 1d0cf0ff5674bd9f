package com.mibezo.beadette;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibezo.beadette.ui.activities.CropImageActivity;
import com.mibezo.beadette.ui.activities.LogInActivity;
import com.mibezo.beadette.ui.activities.MainActivity;
import com.mibezo.beadette.utils.Constants;
import com.mibezo.beadette.utils.ImagesUtils;
import com.mibezo.beadette.utils.ViewUtils;
import com.mibezo.beadette.utils.DateTimeUtils;
import com.theartofdev.edmodo.cropper.CropImageView;

import mediastore.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H3ScratchTest {
    @Test
    public void all() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        Bitmap b = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xffff0000);
        Uri uri = ImagesUtils.getImageUriFromBitmap(ctx, b);
        System.out.println("URI " + uri + " ts " + DateTimeUtils.photoTimestamp(new Date()));
        System.out.println("FILE " + new java.io.File(ctx.getCacheDir(), "media_1.jpg").length() + " mode " + org.robolectric.shadows.ShadowBitmap.class + " " + org.robolectric.config.ConfigurationRegistry.get(GraphicsMode.Mode.class));
        Bitmap back = ImagesUtils.getBitmapFromImageUri(ctx, uri);
        assertEquals(40, back.getWidth());
        CropImageView v = new CropImageView(ctx);
        v.setImageUriAsync(uri);
        Uri[] got = new Uri[1];
        v.setOnCropImageCompleteListener((view, result) -> got[0] = result.getUri());
        v.saveCroppedImageAsync(uri, Bitmap.CompressFormat.JPEG, 99, 900, 900);
        assertEquals(uri, got[0]);
        assertEquals(900, ImagesUtils.getBitmapFromImageUri(ctx, uri).getWidth());
        float[] size = ViewUtils.getSize(ctx);
        System.out.println("SIZE " + size[0] + "x" + size[1]);

        // expired -> login
        MainActivity m0 = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(m0.isFinishing());
        assertEquals(LogInActivity.class.getName(), shadowOf(m0).getNextStartedActivity().getComponent().getClassName());

        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString("access_token", "Bearer x")
                .putLong("expires_in", 3600_000L * 24).putLong("time_user_logged_in", System.currentTimeMillis()).commit();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = c.get();
        assertFalse(m.isFinishing());
        RecyclerView rv = m.findViewById(R.id.recycler_view);
        assertNotNull(rv.getAdapter());
        m.findViewById(R.id.add_button).performClick();
        // gallery result
        shadowOf(m).receiveResult(new Intent(Intent.ACTION_PICK), Activity.RESULT_OK, new Intent().setData(uri));
        Intent next = shadowOf(m).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), next.getComponent().getClassName());
        System.out.println("GALLERY -> " + next.getStringExtra("imageUri"));
        assertTrue(next.getStringExtra("imageUri").startsWith("file:"));
        Intent camData = new Intent();
        camData.putExtra("data", b);
        shadowOf(m).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, camData);
        next = shadowOf(m).getNextStartedActivity();
        System.out.println("CAMERA -> " + next.getStringExtra("imageUri"));
        // crop activity with file uri
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, next).setup().get();
        crop.findViewById(R.id.next_text_view).performClick();
        System.out.println("CROP -> " + shadowOf(crop).getNextStartedActivity());
        ViewUtils vu = new ViewUtils();
        vu.hideProgressDialog();
        vu.showProgressDialog(m);
        vu.hideProgressDialog();
        c.destroy();
    }
}
