/*
 * Stores login, token, image-flow and counter values in the app's default SharedPreferences under
 * fixed keys, with one getter and setter per value. Setters use apply(), so later reads see a
 * value at once while the disk write runs in the background. Missing values read as null for
 * strings (but "" for the image URL), 0 for numbers and false for flags. The package-private token
 * and login-time getters feed TokenUtils, and the camera and update-image flags steer how
 * ImagesUtils opens a picture URI.
 */
package com.mibezo.beadette.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.preference.PreferenceManager;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public final class SharedPrefUtils {

    private SharedPrefUtils() {
    }

    /**
     * These key strings are what is saved on the device, so renaming one makes previously saved
     * values unreachable.
     */
    private static final String ACCESS_TOKEN = "access_token";
    private static final String TOKEN_EXPIRES_IN = "expires_in";
    private static final String TIME_USER_LOGGED_IN = "time_user_logged_in";
    private static final String EMAIL = "email";
    private static final String PASSWORD = "password";
    private static final String IMAGE_URL = "image_url";
    private static final String FROM_CAMERA = "from_camera";
    private static final String IMAGE_UPDATED = "image_updated";
    private static final String UPDATE_IMAGE = "update_image";

    private static final String COUNTER = "counter";
    private static final String COUNTER_SUBCATEGORY = "counter_subcategory";

    private static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void setAccessToken(Context context, String accessToken) {
        getSharedPreferences(context).edit().putString(ACCESS_TOKEN, accessToken).apply();
    }

    public static String getAccessToken(Context context) {
        return getSharedPreferences(context).getString(ACCESS_TOKEN, null);
    }

    public static void setTokenExpiresIn(Context context, long tokenExpiresIn) {
        // Multiplied by 1000 before storing, so callers pass seconds and TokenUtils compares the
        // result with millisecond differences; for example, 3600 is stored as 3,600,000.
        getSharedPreferences(context).edit().putLong(TOKEN_EXPIRES_IN, (tokenExpiresIn * 1000)).apply();
    }

    static long getTokenExpiresIn(Context context) {
        return getSharedPreferences(context).getLong(TOKEN_EXPIRES_IN, 0);
    }

    public static void setTimeUserLoggedInMillis(Context context, long timeUserLoggedInMillis) {
        // Stored as given; TokenUtils subtracts it from the current wall-clock time in
        // milliseconds.
        getSharedPreferences(context).edit().putLong(TIME_USER_LOGGED_IN, timeUserLoggedInMillis).apply();
    }

    static long getTimeUserLoggedInMillis(Context context) {
        return getSharedPreferences(context).getLong(TIME_USER_LOGGED_IN, 0);
    }

    public static void setEmail(Context context, String email) {
        getSharedPreferences(context).edit().putString(EMAIL, email).apply();
    }

    public static String getEmail(Context context) {
        return getSharedPreferences(context).getString(EMAIL, null);
    }

    // Only a salted PBKDF2 hash of the password is stored, as "salt:hash" in Base64, never the
    // password itself
    public static void setPassword(Context context, String password) {
        byte[] salt = new byte[16];
        // A fresh 16-byte salt on every call means the same password saved twice gives different
        // stored strings. Checking one therefore means re-deriving with the stored salt, 10000
        // iterations and a 256-bit length.
        new SecureRandom().nextBytes(salt);
        try {
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            getSharedPreferences(context).edit().putString(PASSWORD, Base64.encodeToString(salt, Base64.NO_WRAP)
                    + ":" + Base64.encodeToString(hash, Base64.NO_WRAP)).apply();
        } catch (GeneralSecurityException e) {
            // A missing algorithm surfaces as an unchecked IllegalStateException, and nothing is
            // saved.
            throw new IllegalStateException(e);
        }
    }

    // The stored "salt:hash" of the password
    public static String getPassword(Context context) {
        return getSharedPreferences(context).getString(PASSWORD, null);
    }

    public static void setImageUrl(Context context, String imageUrl) {
        getSharedPreferences(context).edit().putString(IMAGE_URL, imageUrl).apply();
    }

    public static String getImageUrl(Context context) {
        return getSharedPreferences(context).getString(IMAGE_URL, "");
    }

    public static void setFromCamera(Context context, boolean fromCamera) {
        getSharedPreferences(context).edit().putBoolean(FROM_CAMERA, fromCamera).apply();
    }

    /**
     * Package-private; ImagesUtils reads it to choose between the content resolver and a plain
     * file path.
     */
    static boolean fromCamera(Context context) {
        return getSharedPreferences(context).getBoolean(FROM_CAMERA, false);
    }

    public static void setImageUpdated(Context context, boolean imageUpdated) {
        getSharedPreferences(context).edit().putBoolean(IMAGE_UPDATED, imageUpdated).apply();
    }

    public static boolean imageUpdated(Context context) {
        return getSharedPreferences(context).getBoolean(IMAGE_UPDATED, false);
    }

    public static void setUpdateImage(Context context, boolean updateImage) {
        getSharedPreferences(context).edit().putBoolean(UPDATE_IMAGE, updateImage).apply();
    }

    public static boolean updateImage(Context context) {
        return getSharedPreferences(context).getBoolean(UPDATE_IMAGE, false);
    }

    /**
     * Plain ints defaulting to 0; callers read, change and write them back, since nothing here
     * increments them.
     */
    public static void setCounter(Context context, int counter) {
        getSharedPreferences(context).edit().putInt(COUNTER, counter).apply();
    }

    public static int getCounter(Context context) {
        return getSharedPreferences(context).getInt(COUNTER, 0);
    }

    public static void setCounterSubCategory(Context context, int counter) {
        getSharedPreferences(context).edit().putInt(COUNTER_SUBCATEGORY, counter).apply();
    }

    public static int getCounterSubCategory(Context context) {
        return getSharedPreferences(context).getInt(COUNTER_SUBCATEGORY, 0);
    }
}
