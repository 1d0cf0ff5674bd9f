package com.mibezo.beadette.io.retrofit.errors;

import static org.junit.Assert.assertEquals;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/**
 * The message shown for an HTTP error the screens have no text of their own for.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorObjectTest {

    @Test
    public void messageIsTheErrorTextOrElseError() {
        assertEquals("Image not found.", ErrorObject.getErrorMessage(error("{\"error\":\"Image not found.\"}")));
        assertEquals("error", ErrorObject.getErrorMessage(error("")));
    }

    private static Response<?> error(String body) {
        return Response.error(500, ResponseBody.create(MediaType.get("application/json"), body));
    }
}
