package com.mibezo.beadette;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.mibezo.beadette.io.retrofit.utils.ApiCalls;
import com.mibezo.beadette.io.retrofit.utils.ApiUtils;
import com.mibezo.beadette.utils.SharedPrefUtils;

import java.io.IOException;
import java.net.BindException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * Starts the shop's server stand-in once for the whole run, on the port of BuildConfig.BaseURL
 * (stubs/hosts maps its host to 127.0.0.1). Each Robolectric sandbox loads its own copy of this
 * class, so the running server's stop action is kept in the system properties, which all share.
 */
public final class TestServer {

    private static final String STOP = "beadette.testserver.stop";

    private TestServer() {
    }

    public static void ensureStarted() throws IOException {
        if (System.getProperties().get(STOP) != null) return;
        try {
            ShopServer server = ShopServer.start(8080);
            System.getProperties().put(STOP, (Runnable) server::stop);
        } catch (BindException alreadyRunning) {
            // Started outside this class (StartExample)
        }
    }

    // Logs the seeded user in with the server and answers the Authorization header for the token
    public static String token() throws IOException {
        ensureStarted();
        Map<String, Object> body = new HashMap<>();
        body.put("email", "staff@example.com");
        body.put("password", "beads1234");
        return String.format("%s %s", ApiUtils.BEARER, ApiCalls.getApiService().login(body).blockingGet().getAccessToken());
    }

    // A session of a day, as the server gives, written as LogInActivity does
    public static void logIn(Context context, String token, long loggedInAgo) {
        SharedPrefUtils.setAccessToken(context, token);
        SharedPrefUtils.setTokenExpiresIn(context, 86400);
        SharedPrefUtils.setTimeUserLoggedInMillis(context, Calendar.getInstance().getTimeInMillis() - loggedInAgo);
    }

    // Runs the main looper, letting the server and RxJava's threads answer, until done or for
    // about ten seconds
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Stops the server, for a test of a failed connection; the next ensureStarted starts a new one
     * (which knows none of the old tokens).
     */
    public static void stop() {
        Runnable stop = (Runnable) System.getProperties().remove(STOP);
        if (stop != null) stop.run();
    }
}
