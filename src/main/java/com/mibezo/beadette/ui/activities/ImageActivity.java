/*
 * Dot-marking screen over an image. It loads an image URI from the uri extra or from saved state,
 * shows it in a zoomable SubsamplingScaleImageView, and turns each confirmed single tap into
 * source-image coordinates. Each tap is stored, the image is decoded again from uri and made
 * mutable, all stored dots are drawn on it as black circles, and that bitmap replaces the
 * displayed one. Save re-reads uri, writes a copy through ImagesUtils, and sends that URI, the
 * tapped points, the category extras and the image size to NewItemActivity. Saved state holds a
 * URI string under newString.
 */
package com.mibezo.beadette.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.mibezo.beadette.R;
import com.mibezo.beadette.io.model.Category;
import com.mibezo.beadette.io.model.ConnectionPoints;
import com.mibezo.beadette.io.model.SubCategory;
import com.mibezo.beadette.ui.activities.new_item_activity.NewItemActivity;
import com.mibezo.beadette.utils.ImagesUtils;
import com.mibezo.beadette.utils.SharedPrefUtils;
import com.mibezo.beadette.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

public class ImageActivity extends AppCompatActivity {

    // Views - Buttons - Spinners - Etc.
    @BindView(R.id.particularImage)
    SubsamplingScaleImageView imageView;
    @BindView(R.id.saveImageButton)
    Button saveImageButton;

    private Uri uri;

    private Bitmap immutableBitmap;
    /**
     * Stays null until the first tap, and onSaveInstanceState uses that to tell whether anything
     * was drawn.
     */
    private Bitmap mutableBitmap;

    private Canvas canvas;
    private Paint paint;
    /**
     * Every tapped point in source-image coordinates, kept across taps so each redraw can repaint
     * all dots on a freshly decoded copy of the image.
     */
    private List<PointF> points = new ArrayList<>();

    /**
     * The same taps as ConnectionPoints, sent to NewItemActivity as one extra. The field is
     * declared as ArrayList so putExtra can take it as a Serializable.
     */
    private ArrayList<ConnectionPoints> touchedPoints = new ArrayList<>();

    private GestureDetector gestureDetector;

    /**
     * Set in onCreate so the gesture listener can pass it to ViewUtils.getSize.
     */
    private Activity context;

    /**
     * SneakyThrows lets the checked exception from MediaStore.Images.Media.getBitmap propagate
     * without a throws clause.
     */
    @SneakyThrows
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Before any tap the original uri is saved. After a tap the marked bitmap is written out
        // through ImagesUtils and its new URI is saved instead, so a recreated screen loads the
        // image with the dots already in it.
        if (mutableBitmap == null) {
            immutableBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            outState.putString("newString", uri.toString());
        } else {
            outState.putString("newString", ImagesUtils.getImageUriFromBitmap(this, mutableBitmap).toString());
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the key written in onSaveInstanceState, and this path sets the image from the URI
        // rather than from a decoded bitmap.
        uri = Uri.parse(savedInstanceState.getString("newString"));
        if (uri != null) {
            imageView.setImage(ImageSource.uri(uri));
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        context = ImageActivity.this;

        // Bind all views with butterknife library
        ButterKnife.bind(this);

        // Initialize Views and Listeners
        initView(savedInstanceState);
    }

    private void initView(final Bundle savedInstanceState) {
        // Sets the update-image flag that CropImageActivity clears, and Save later sets the
        // separate image-updated flag.
        SharedPrefUtils.setUpdateImage(this, true);
        String currentUriString = getUriString(savedInstanceState);
        Category looseStonesCategory = (Category) getIntent().getSerializableExtra("productCategory");
        SubCategory looseStonesSubCategory = (SubCategory) getIntent().getSerializableExtra("productSubCategory");

        // Uri.parse throws when getUriString returned null, which happens when the first launch
        // has no uri extra.
        uri = Uri.parse(currentUriString);
        Bitmap yourSelectedImage = ImagesUtils.getBitmapFromImageUri(this, uri);
        if (uri != null) {
            imageView.setImage(ImageSource.bitmap(yourSelectedImage));
        }

        // A single paint serves every circle and the bitmap draw in the tap handler: filled,
        // black, with a 10 pixel stroke.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(10);

        // Installs the touch listener before gestureDetector is assigned below. This works because
        // the listener only reads the field once a touch arrives.
        draw();

        // Save works from the image at uri, not from mutableBitmap. It decodes uri again, writes
        // the bitmap through ImagesUtils to get newUri, saves it once more, and passes newUri as
        // newImage.
        saveImageButton.setOnClickListener(view -> {
            SharedPrefUtils.setImageUpdated(this, true);
            immutableBitmap = ImagesUtils.getBitmapFromImageUri(this, uri);
            Uri newUri = ImagesUtils.getImageUriFromBitmap(this, immutableBitmap);
            ImagesUtils.saveBitmap(this, immutableBitmap);
            Intent intent = new Intent(this, NewItemActivity.class);
            intent.putExtra("newImage", String.valueOf(newUri));
            intent.putExtra("touchedPoints", touchedPoints);
            intent.putExtra("looseStonesCategory", looseStonesCategory);
            intent.putExtra("looseStonesSubCategory", looseStonesSubCategory);
            // The canvas, made on the first tap, has this image's size; a Save before any tap has none
            intent.putExtra("canvasWidth", immutableBitmap.getWidth());
            intent.putExtra("canvasHeight", immutableBitmap.getHeight());
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        });

        // onSingleTapConfirmed fires only after the detector has ruled out a double tap.
        gestureDetector = new GestureDetector(ImageActivity.this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (imageView.isReady()) {
                    // Maps the tap from view pixels to pixels of the full-size source image,
                    // taking the current zoom and pan into account. These are the coordinates that
                    // get stored and drawn.
                    PointF sourcePointF = imageView.viewToSourceCoord(e.getX(), e.getY());
                    float x = sourcePointF.x;
                    float y = sourcePointF.y;
					int action = e.getActionMasked();
					PointF point = new PointF(x, y);
					float[] imageMappedPoint = new float[]{x, y};
					float[] viewSize = ViewUtils.getSize(context);
					Matrix matrix = playWithMatrix(imageMappedPoint, viewSize, point, imageView);
					// Every tap starts from a fresh decode of uri, so drawing never builds up on
					// one canvas. Earlier dots show again only because the whole points list is
					// redrawn.
					immutableBitmap = ImagesUtils.getBitmapFromImageUri(ImageActivity.this, uri);
					mutableBitmap = ImagesUtils.convertToMutable(immutableBitmap);
					canvas = new Canvas(mutableBitmap);
					ConnectionPoints connectionPoint = new ConnectionPoints(x, y);
					// Dots are stored and drawn only when the event's masked action is
					// ACTION_DOWN.
					if (action == MotionEvent.ACTION_DOWN) {
                        drawDot(point);
                        touchedPoints.add(connectionPoint);
						drawOnProjectedBitMapACircle(imageView, x, y);
                        // Draws mutableBitmap onto its own canvas through the scaled matrix from
                        // playWithMatrix, using the same paint.
                        canvas.drawBitmap(mutableBitmap, matrix, paint);
                        imageView.invalidate();
                        imageView.setImage(ImageSource.bitmap(mutableBitmap));
                    }
                    return false;
                }
                return true;
            }
        });
    }

    private void draw() {
        imageView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
    }

    private void drawDot(PointF point) {
        points.add(point);
    }

    /**
     * Returns a matrix scaled about the tapped point by the smaller of viewSize[0] over the view
     * width and viewSize[1] over the view height, capped at 1. For example, a 1080 by 1920
     * viewSize with a 1080 by 1600 view gives ratios of 1 and 1.2, so the scale is 1 and the
     * matrix is the identity. mapPoints writes the mapped viewSize values into imageMappedPoint.
     */
    private Matrix playWithMatrix(float[] imageMappedPoint, float[] viewSize, PointF pointF, SubsamplingScaleImageView v) {
        float mx = pointF.x, my = pointF.y;
        float w = v.getWidth(), h = v.getHeight();
        float scale = Math.min(1, Math.min(viewSize[0] / w, viewSize[1] / h));
        Matrix m = new Matrix();
        m.postScale(scale, scale, mx, my);
        m.mapPoints(imageMappedPoint, viewSize);
        return m;
    }

    /**
     * A fresh start uses the intent's uri extra, and a recreated screen uses the saved newString
     * value. The result is null when the chosen source lacks it, and also when the intent has no
     * extras at all.
     */
    private String getUriString(Bundle savedInstanceState) {
        String uri = "";
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            uri = extras == null ? null : extras.getString("uri");
        } else {
            uri = savedInstanceState.getString("newString");
        }
        return uri;
    }

    /**
     * Draws a radius-15 circle for every stored point, not only the new one, onto the current
     * canvas. getSWidth and getSHeight are the source image's dimensions, and because the check
     * uses greater-than, a tap exactly on the right or bottom edge still draws.
     */
    private void drawOnProjectedBitMapACircle(SubsamplingScaleImageView view, float x, float y) {
        // Only draw when the touch lies within the image; x and y are image (source) coordinates
        if (!((x < 0 || y < 0) || (x > view.getSWidth() || y > view.getSHeight()))) {
            for (PointF point : points) {
                canvas.drawCircle(point.x, point.y, 15, paint);
            }
        }
    }
}
