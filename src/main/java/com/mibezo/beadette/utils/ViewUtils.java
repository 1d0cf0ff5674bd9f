/*
 * Static helpers for toasts and screen size, plus a progress dialog held per ViewUtils object that
 * that object shows and hides.
 */
package com.mibezo.beadette.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.Toast;

public class ViewUtils {

    private ProgressDialog progressDialog;

    public static void showToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    // Screen width and height in pixels
    public static float[] getSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixel counts as floats, width first, then height.
        return new float[]{metrics.widthPixels, metrics.heightPixels};
    }

    public void showProgressDialog(Context context) {
        // Any earlier dialog of this object is dismissed first, so at most one is showing per
        // instance.
        hideProgressDialog();
        progressDialog = new ProgressDialog(context);
        // Not cancelable, so the dialog stays until hideProgressDialog is called.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    // Safe to call when no dialog is shown
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, which drops the reference to its context.
        progressDialog = null;
    }
}
