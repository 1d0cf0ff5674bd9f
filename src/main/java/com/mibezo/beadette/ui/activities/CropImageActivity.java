/*
 * Crop screen that gets an image URI string in the imageUri extra and shows it in a CropImageView.
 * Next saves the crop asynchronously and hands the resulting URI to NewItemActivity, and Cancel
 * returns to MainActivity with a fade. Both paths finish this activity.
 */
package com.mibezo.beadette.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibezo.beadette.R;
import com.mibezo.beadette.ui.activities.new_item_activity.NewItemActivity;
import com.mibezo.beadette.utils.SharedPrefUtils;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropImageActivity extends AppCompatActivity {

    // Views - Buttons - Spinners - Etc.
    @BindView(R.id.crop_image_view)
    CropImageView crop_image_view;
    @BindView(R.id.cancel_text_view)
    TextView cancel_text_view;
    @BindView(R.id.next_text_view)
    TextView next_text_view;

    /**
     * Holds the loaded source URI until the crop completes, and the result URI after that.
     */
    private Uri imageUri;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);

        // Bind all views with butterknife library
        ButterKnife.bind(this);

        // Initialize Views and Listeners
        initView();
    }

    private void cancelButton() {
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    /**
     * The completion listener is registered before the save starts so the callback reaches it. The
     * crop is written as JPEG at quality 99 with a requested size of 900 by 900, to the same URI
     * it was loaded from.
     */
    private void nextButton() {
        // Get the cropped image
        crop_image_view.setOnCropImageCompleteListener((view, result) -> {
            Intent intent = new Intent(CropImageActivity.this, NewItemActivity.class);
            imageUri = result.getUri();
            // The URI travels as its string form, so the receiver must parse it back.
            intent.putExtra("imageUri", String.valueOf(imageUri));
            startActivity(intent);
            finish();
        });
        crop_image_view.saveCroppedImageAsync(imageUri, Bitmap.CompressFormat.JPEG, 99, 900, 900);
    }

    private void initView() {
        // Both image flags are cleared each time this screen starts, while ImageActivity sets them
        // again.
        SharedPrefUtils.setImageUpdated(this, false);
        SharedPrefUtils.setUpdateImage(this, false);
        // getStringExtra returns null when the extra is absent, and Uri.parse throws on null, so
        // the launching intent must carry imageUri.
        imageUri = Uri.parse(getIntent().getStringExtra("imageUri"));
        crop_image_view.setImageUriAsync(imageUri);
        cancel_text_view.setOnClickListener(view -> cancelButton());
        next_text_view.setOnClickListener(view -> nextButton());
    }
}
