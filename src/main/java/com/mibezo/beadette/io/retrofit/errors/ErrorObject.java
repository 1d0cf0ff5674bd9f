/*
 * Turns a failed Retrofit response into a message to show by reading its error body as JSON.
 */
package com.mibezo.beadette.io.retrofit.errors;

import java.io.IOException;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ErrorObject {

    /**
     * An empty body gives the literal error. JSON without an error string leaves the raw body
     * text, and an IOException while reading leaves the empty string. A null error body throws a
     * NullPointerException that is not caught here.
     */
    public static String getErrorMessage(final Response<?> response) {
        String errorMessage = "";
        try {
            errorMessage = Objects.requireNonNull(response.errorBody()).string();
            if (!errorMessage.equals("")) {
                errorMessage = new JSONObject(errorMessage).getString("error");
            } else {
                errorMessage = "error";
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return errorMessage;
    }
}
