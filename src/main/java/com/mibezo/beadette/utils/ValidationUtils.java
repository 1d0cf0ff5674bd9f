/*
 * Checks login and email form fields, showing a toast with the matching string resource and
 * returning false at the first failure.
 */
package com.mibezo.beadette.utils;

import android.content.Context;
import android.widget.EditText;

import com.mibezo.beadette.R;

import org.apache.commons.validator.routines.EmailValidator;

public class ValidationUtils {

    public boolean validate(Context context, EditText username, EditText password) {
        // The username is checked first, so only one message appears when both fields are empty.
        // Text made only of spaces is not empty and passes.
        if (username.getText().toString().isEmpty() || username.getText().toString().equals("")) {
            ViewUtils.showToastMessage(context, context.getResources().getString(R.string.insert_username));
            return false;
        } else if (password.getText().toString().isEmpty() || password.getText().toString().equals("")) {
            ViewUtils.showToastMessage(context, context.getResources().getString(R.string.insert_password));
            return false;
        }
        return true;
    }

    public boolean validateEmail(Context context, EditText email) {
        // The field text is passed as is to the Apache Commons email validator singleton, and a
        // rejected address shows the invalid_email message.
        if (!EmailValidator.getInstance().isValid(email.getText().toString())) {
            ViewUtils.showToastMessage(context, context.getResources().getString(R.string.invalid_email));
            return false;
        }
        return true;
    }
}
