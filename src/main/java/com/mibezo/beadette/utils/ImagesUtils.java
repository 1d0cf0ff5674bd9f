/*
 * Converts images between forms: a picture URI to a Base64 JPEG string, a server path to a
 * downloaded bitmap, an immutable bitmap to a mutable copy, and bitmaps to a file or MediaStore
 * entry and back. convertUriToBase64 relies on two SharedPrefUtils flags, set earlier in the
 * picture flow, to decide how to open its URI. The URI readers rethrow checked IOExceptions
 * unchecked through sneakyThrow. The download, copy and save helpers log failures and return a
 * fallback instead.
 */
package com.mibezo.beadette.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mibezo.beadette.BuildConfig;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.net.URLConnection;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class ImagesUtils {

    private ImagesUtils() {
    }

    public static String convertUriToBase64(Context context, String uri) {
        Uri imageUri = Uri.parse(uri);
        String imagePath;

        // When either the from-camera or update-image flag is set, the URI is opened through the
        // content resolver. Otherwise only its path part is read as a plain file.
        if (SharedPrefUtils.fromCamera(context) || SharedPrefUtils.updateImage(context))
            try (InputStream inputStream = context.getContentResolver().openInputStream(imageUri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                // JPEG at quality 99 with NO_WRAP gives a single-line string. If the stream cannot
                // be decoded, decodeStream returns null and compress throws NullPointerException.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 99, outStream);
                byte[] b = outStream.toByteArray();

                return Base64.encodeToString(b, Base64.NO_WRAP);
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        else {
            imagePath = imageUri.getPath();
            // requireNonNull makes a URI without a path fail with NullPointerException before any
            // file is opened.
            try (InputStream inputStream = new FileInputStream(Objects.requireNonNull(imagePath))) {
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 99, outStream);
                byte[] b = outStream.toByteArray();

                return Base64.encodeToString(b, Base64.NO_WRAP);
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }
    }

    // Downloads the image on a worker thread and waits up to 20 seconds for it.
    public static Bitmap getImageBitmap(String uriString) {
        ExecutorService executor = Executors.newCachedThreadPool();
        // A one-slot array lets the worker lambda hand back its result, since captured locals must
        // be effectively final.
        Bitmap[] bitmap = new Bitmap[1];

        // Every "/api/" in the base URL is removed and uriString is appended directly, so
        // uriString must start with its own slash. For example, a base ending in "/api/" plus
        // "/img/a.jpg" gives the host followed by "/img/a.jpg".
        final String url = BuildConfig.BaseURL.replace("/api/", "") + uriString;

        executor.execute(() -> {
            bitmap[0] = null;
            try {
                URLConnection connection = new URL(url).openConnection();
                connection.connect();
                try (InputStream in = connection.getInputStream();
                     BufferedInputStream stream = new BufferedInputStream(in)) {
                    bitmap[0] = BitmapFactory.decodeStream(stream);
                }
            } catch (IOException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        });

        // shutdown lets the queued download finish while accepting no new tasks. On a timeout, an
        // interrupt or a failed download the method returns null, and a download that finishes
        // later no longer affects the returned value.
        executor.shutdown();
        try {
            executor.awaitTermination(20, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return bitmap[0];
    }

    // Copies the pixels through a memory-mapped temp file to get a mutable bitmap.
    public static Bitmap convertToMutable(final Bitmap imgIn) {
        RandomAccessFile file;
        File tempFile;
        try {
            tempFile = File.createTempFile("temp", ".tmp");
            file = new RandomAccessFile(tempFile, "rw");
        } catch (IOException e) {
            e.printStackTrace();
            // If the temp file cannot be created, the original bitmap comes back unchanged and
            // still usable.
            return imgIn;
        }
        final int width = imgIn.getWidth();
        final int height = imgIn.getHeight();
        final Bitmap.Config type = imgIn.getConfig();
        Bitmap result = imgIn;
        try (FileChannel channel = file.getChannel()) {
            // The mapping holds exactly getRowBytes() × height bytes. For a 100×300 ARGB_8888
            // image that is 400 bytes per row × 300 rows = 120,000 bytes, the whole pixel buffer.
            final MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_WRITE, 0, imgIn.getRowBytes() * height);
            imgIn.copyPixelsToBuffer(map);
            // The input is recycled once its pixels are in the file, so after a successful call
            // callers must use only the returned bitmap.
            imgIn.recycle();
            System.gc();
            result = Bitmap.createBitmap(width, height, type);
            // copyPixelsToBuffer left the buffer position at its end, so it is rewound before the
            // pixels are read back.
            map.position(0);
            result.copyPixelsFromBuffer(map);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            file.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the temp file cannot be deleted now, it is scheduled for deletion when the VM exits.
        if (!tempFile.delete()) {
            tempFile.deleteOnExit();
        }
        return result;
    }

    public static void saveBitmap(Context context, Bitmap bitmap) {
        // Every call overwrites the same fixed file name in the external storage root, at full
        // JPEG quality.
        File file = new File(Environment.getExternalStorageDirectory(), "test.jpg");

        try (FileOutputStream fOut = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // Failures are reported to the user in a long toast with the exception message instead
            // of being thrown.
            Toast.makeText(context, "Something was wrong: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public static Uri getImageUriFromBitmap(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Adds the bitmap to the MediaStore, titled "drawnImage", a space and the
        // DateTimeUtils.photoTimestamp value, then parses the returned string into a Uri.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "drawnImage" + " " + DateTimeUtils.photoTimestamp(new Date()), null);
        return Uri.parse(path);
    }

    public static Bitmap getBitmapFromImageUri(Context context, Uri data) {
        try {
            return MediaStore.Images.Media.getBitmap(context.getContentResolver(), data);
        } catch (IOException e) {
            // An IOException reaches the caller undeclared, through sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    private static Bitmap resizeBitmap(Bitmap source) {
        Bitmap destImage = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        float dWidth = destImage.getWidth();
        float dHeight = destImage.getHeight();
        float sWidth = source.getWidth();
        float sHeight = source.getHeight();

        Matrix m = new Matrix();
        // Scales each axis separately about the canvas centre (150, 150), so the result fills
        // 300×300 and stretches when aspect ratios differ. A 600×400 source gets factors 0.5 and
        // 0.75 and is drawn at (-150, -50). Scaling then maps its edges -150 and 450 to 0 and 300,
        // and -50 and 350 to 0 and 300.
        m.setScale(dWidth / sWidth, dHeight / sHeight, dWidth / 2, dHeight / 2);

        Canvas tempCanvas = new Canvas(destImage);
        tempCanvas.setMatrix(m);
        tempCanvas.drawBitmap(source,
                (dWidth / 2) - (source.getWidth() / 2), (dHeight / 2) - (source.getHeight() / 2),
                new Paint(Paint.FILTER_BITMAP_FLAG));

        return destImage;
    }

    public static float dipToPixels(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Multiplies by the display density, so 16 dp on a density-2.0 screen gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so no throws clause is required.
        // The RuntimeException return type lets callers write "throw sneakyThrow(e)" to end a
        // branch, though this method always throws.
        throw (T) thrown;
    }
}
