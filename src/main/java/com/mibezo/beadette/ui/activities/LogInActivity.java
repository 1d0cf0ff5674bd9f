/*
 * Login screen. When the button is pressed it copies the typed email and password into the request
 * map and shared preferences, validates the fields, checks connectivity, and posts the map to the
 * login endpoint on an IO thread. On success it stores the Bearer-prefixed token, its expiry and
 * the login time, then opens MainActivity. On failure it shows a toast chosen by the error type.
 */
package com.mibezo.beadette.ui.activities;

import static com.mibezo.beadette.io.retrofit.utils.ApiUtils.BEARER;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibezo.beadette.R;
import com.mibezo.beadette.io.model.Auth;
import com.mibezo.beadette.io.retrofit.endpoints.ApiService;
import com.mibezo.beadette.io.retrofit.errors.ErrorObject;
import com.mibezo.beadette.io.retrofit.utils.ApiCalls;
import com.mibezo.beadette.utils.RemoteNetworkUtil;
import com.mibezo.beadette.utils.SharedPrefUtils;
import com.mibezo.beadette.utils.ValidationUtils;
import com.mibezo.beadette.utils.ViewUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import retrofit2.HttpException;
import retrofit2.Response;

public class LogInActivity extends AppCompatActivity {

    // Views
    @BindView(R.id.username_edit_text)
    EditText username_edit_text;
    @BindView(R.id.password_edit_text)
    EditText password_edit_text;
    @BindView(R.id.login_button)
    Button login_button;

    // Variables
    private ApiService apiService;

    /**
     * Reused on every press: only the email and password keys are ever put, so each press
     * overwrites the previous values.
     */
    private Map<String, Object> params = new HashMap<>();

    /**
     * Cleared in onDestroy so a response that arrives after the screen is gone does not run the
     * handlers.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    private ValidationUtils validate = new ValidationUtils();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and before inflation, so that the layout
        // picks it up.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in);

        // Bind all views with butterknife library
        ButterKnife.bind(this);

        apiService = ApiCalls.getApiService();

        // Initialize Views and Listeners
        initView();
    }

    private void initView() {
        login_button.setOnClickListener(view -> {
            params.put("email", username_edit_text.getText().toString());
            params.put("password", password_edit_text.getText().toString());
            // The credentials are saved before validation runs, so they are written even when
            // validation then fails.
            SharedPrefUtils.setEmail(this, username_edit_text.getText().toString());
            SharedPrefUtils.setPassword(this, password_edit_text.getText().toString());
            loginUser();
        });
    }

    private void loginUser() {
        // The email format check runs only if the general field validation passes, because &&
        // stops at the first false.
        if (validate.validate(this, username_edit_text, password_edit_text) && validate.validateEmail(this, username_edit_text)) {
            if (RemoteNetworkUtil.hasInternetAccess(this)) {
                // The request runs on the IO scheduler and its results are delivered on the main
                // thread, where the toasts and the activity start must happen.
                disposable.add(apiService.login(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::authenticateUser, this::handleError)
                );
            } else {
                ViewUtils.showToastMessage(this, getResources().getString(R.string.check_internet));
            }
        }
    }

    private void handleError(Throwable throwable) {
        if (throwable instanceof HttpException) {
            Response<?> errorResponse = ((HttpException) throwable).response();

            // Status 400 or 401 gets a fixed validation message. Any other status shows the body's
            // error field through ErrorObject, so a 500 with body {"error":"X"} shows X.
            if (errorResponse.code() == 400 || errorResponse.code() == 401) {
                ViewUtils.showToastMessage(this, getResources().getString(R.string.validation_error_message));
            } else {
                ViewUtils.showToastMessage(this, ErrorObject.getErrorMessage(errorResponse));
            }
        } else if (throwable instanceof IOException) {    // If error has no response like bad internet connection
            System.out.println(throwable.getMessage());
            ViewUtils.showToastMessage(this, getResources().getString(R.string.error_while_connecting));
        } else {
            // Any other throwable shows its own message as the toast text.
            ViewUtils.showToastMessage(this, throwable.getMessage());
        }
    }

    private void authenticateUser(final Auth auth) {
        // The stored header value is the scheme, one space, then the token, so token abc becomes
        // Bearer abc.
        String accessToken = String.format("%s %s", BEARER, auth.getAccessToken());
        Long expiresIn = auth.getExpiresIn();
        // The login time is recorded in epoch milliseconds right after the response arrives and is
        // stored next to expiresIn.
        long timeThisLoggedInMillis = Calendar.getInstance().getTimeInMillis();
        SharedPrefUtils.setAccessToken(this, accessToken);
        SharedPrefUtils.setTokenExpiresIn(this, expiresIn);
        SharedPrefUtils.setTimeUserLoggedInMillis(this, timeThisLoggedInMillis);

        ViewUtils.showToastMessage(this, getResources().getString(R.string.login_success));
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes the current subscriptions but leaves the container usable.
        disposable.clear();
    }

}
