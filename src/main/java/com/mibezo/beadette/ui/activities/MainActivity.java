/*
 * Home screen of a logged-in user. It checks the stored session first: an expired one goes to the
 * login screen, and a token that is due is refreshed in the background while the screen builds. It
 * shows the locally saved products in a grid and opens UpdateActivity for the tapped one. The add
 * button offers gallery or camera, and the result becomes a file or image URI that is handed to
 * CropImageActivity. The refresh subscription lives in a CompositeDisposable that onDestroy
 * clears.
 */
package com.mibezo.beadette.ui.activities;

import static com.mibezo.beadette.io.retrofit.utils.ApiUtils.BEARER;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibezo.beadette.R;
import com.mibezo.beadette.io.model.Auth;
import com.mibezo.beadette.io.model.NewProduct;
import com.mibezo.beadette.io.retrofit.errors.ErrorObject;
import com.mibezo.beadette.io.retrofit.utils.ApiCalls;
import com.mibezo.beadette.ui.activities.update_activity.UpdateActivity;
import com.mibezo.beadette.ui.adapters.ArticleAdapter;
import com.mibezo.beadette.ui.dialogs.ChooseOptionDialog;
import com.mibezo.beadette.utils.Constants;
import com.mibezo.beadette.utils.DateTimeUtils;
import com.mibezo.beadette.utils.ImagesUtils;
import com.mibezo.beadette.utils.SharedPrefUtils;
import com.mibezo.beadette.utils.TokenUtils;
import com.mibezo.beadette.utils.ViewUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Date;

import retrofit2.HttpException;

public class MainActivity extends AppCompatActivity {

    /**
     * Holds the token refresh subscription, so onDestroy can cancel it if the activity goes away
     * before the answer arrives.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An expired session goes back to the login screen
        if (TokenUtils.tokenExpired(this)) {
            startActivity(new Intent(this, LogInActivity.class));
            finish();
            // The return ends onCreate before setContentView, so a finishing activity builds no
            // layout and starts no refresh.
            return;
        }
        if (TokenUtils.timeToRefreshToken(this)) {
            // The refresh is asynchronous, and the screen below is built without waiting for it.
            refreshToken();
        }

        setContentView(R.layout.activity_main);

        // Products saved locally, two per row
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // All saved NewProduct rows are read once, when the activity is created.
        ArticleAdapter adapter = new ArticleAdapter(NewProduct.listAll(NewProduct.class));
        // The tapped product travels as a Serializable extra, which is why NewProduct writes its
        // Sugar id by hand.
        adapter.setOnImageClickListener((view, imageUri, newProduct) ->
                startActivity(new Intent(this, UpdateActivity.class).putExtra("newProduct", newProduct)));
        recyclerView.setAdapter(adapter);

        findViewById(R.id.add_button).setOnClickListener(view -> {
            ChooseOptionDialog dialog = new ChooseOptionDialog(this);
            dialog.setOnGalleryButtonClickListener(() -> {
                // The chosen source is stored before the picker starts, ahead of its result.
                SharedPrefUtils.setFromCamera(this, false);
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), Constants.GALLERY);
            });
            dialog.setOnCameraButtonClickListener(() -> {
                SharedPrefUtils.setFromCamera(this, true);
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Constants.CAMERA);
            });
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored.
        if (resultCode != RESULT_OK || data == null) return;

        Uri uri = null;
        // A gallery result carries a content URI, which is copied to a cache file first. A camera
        // intent without an output target returns a small bitmap in the "data" extra, which is
        // turned into an image URI.
        if (requestCode == Constants.GALLERY && data.getData() != null) {
            uri = copyToCache(data.getData());
        } else if (requestCode == Constants.CAMERA && data.getExtras() != null) {
            uri = ImagesUtils.getImageUriFromBitmap(this, (Bitmap) data.getExtras().get("data"));
        }
        // uri stays null when the copy failed or the request code matched neither branch, and then
        // nothing opens.
        if (uri != null) {
            startActivity(new Intent(this, CropImageActivity.class).putExtra("imageUri", uri.toString()));
        }
    }

    // The crop screen and later the upload read a gallery image by its file path
    private Uri copyToCache(Uri contentUri) {
        // The file is named gallery_ plus photoTimestamp, which has one-second resolution, so two
        // picks in the same second write the same file.
        File file = new File(getCacheDir(), "gallery_" + DateTimeUtils.photoTimestamp(new Date()) + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(contentUri);
             OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // On failure the error text is shown and null is returned, so onActivityResult opens
            // nothing.
            ViewUtils.showToastMessage(this, e.getMessage());
            return null;
        }
        // A file URI pointing at the cached copy.
        return Uri.fromFile(file);
    }

    private void refreshToken() {
        // Sends the stored token, which is already in the BEARER-prefixed form storeToken writes.
        // The network call runs on the io scheduler and the callbacks on the main thread, where
        // toasts can be shown.
        disposable.add(ApiCalls.getApiService().refresh(SharedPrefUtils.getAccessToken(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::storeToken, this::handleError)
        );
    }

    // Stored the same way as a login
    private void storeToken(final Auth auth) {
        // Saved as BEARER, a space and the new token.
        SharedPrefUtils.setAccessToken(this, String.format("%s %s", BEARER, auth.getAccessToken()));
        SharedPrefUtils.setTokenExpiresIn(this, auth.getExpiresIn());
        // The current time is stored together with the new lifetime.
        SharedPrefUtils.setTimeUserLoggedInMillis(this, Calendar.getInstance().getTimeInMillis());
    }

    private void handleError(Throwable throwable) {
        // HTTP errors show the message ErrorObject extracts from the response; any other failure,
        // such as a network error, shows the exception's own message.
        if (throwable instanceof HttpException) {
            ViewUtils.showToastMessage(this, ErrorObject.getErrorMessage(((HttpException) throwable).response()));
        } else {
            ViewUtils.showToastMessage(this, throwable.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes a pending refresh, and the container stays usable afterwards.
        disposable.clear();
    }

}
