/*
 * Runs LogInActivity, started from the package's launch intent, against the test server. Before
 * each test, launch() makes sure the server is running and builds a fresh screen. logIn() fills
 * the two fields and clicks the button. assertRefused() checks that a refused attempt toasts its
 * message, starts no screen and stores no token.
 */
package com.mibezo.beadette.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.EditText;

import androidx.preference.PreferenceManager;

import com.mibezo.beadette.R;
import com.mibezo.beadette.TestServer;
import com.mibezo.beadette.io.retrofit.utils.ApiCalls;
import com.mibezo.beadette.utils.SharedPrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * Job 1: the launcher's login screen against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LogInActivityTest {

    private LogInActivity activity;

    @Before
    public void launch() throws Exception {
        // This is needed because wrongPasswordAndNoConnectionShowTheirMessages stops the server
        // and only restarts it in its finally block.
        TestServer.ensureStarted();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Confirms that the manifest makes LogInActivity the launcher before its intent is used.
        assertEquals(LogInActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(LogInActivity.class, launch).setup().get();
    }

    @Test
    public void logInStoresTheSessionAndOpensTheMainScreen() throws Exception {
        // Taken before the click, so the stored login time can be bounded on both sides.
        long before = Calendar.getInstance().getTimeInMillis();
        logIn("staff@example.com", "beads1234");
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
        String token = SharedPrefUtils.getAccessToken(activity);
        // The stored token is the full header value: Bearer, a space, then a token without
        // whitespace.
        assertTrue(token, token.matches("Bearer \\S+"));
        // The server accepts the stored header
        ApiCalls.getApiService().getCategories(token).blockingFirst();
        // The server's lifetime of a day, kept in milliseconds, from the time of the login
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // 86,400,000 ms is 24 * 60 * 60 * 1000, which is one day.
        assertEquals(86_400_000L, preferences.getLong("expires_in", 0));
        long loggedIn = preferences.getLong("time_user_logged_in", 0);
        assertTrue(loggedIn >= before && loggedIn <= Calendar.getInstance().getTimeInMillis());
        // The password is not kept as typed
        assertFalse(preferences.getAll().containsValue("beads1234"));
    }

    @Test
    public void checksRefuseBadInputAndAMissingNetwork() throws Exception {
        // The checks run in order: an empty username, an empty password, then an address with no @
        // sign. Each one has its own string.
        assertRefused("", "beads1234", R.string.insert_username);
        assertRefused("staff@example.com", "", R.string.insert_password);
        assertRefused("staff.example.com", "beads1234", R.string.invalid_email);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the default network inactive, even valid input is refused with the check_internet
        // message.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        assertRefused("staff@example.com", "beads1234", R.string.check_internet);
    }

    @Test
    public void wrongPasswordAndNoConnectionShowTheirMessages() throws Exception {
        assertRefused("staff@example.com", "wrong-password", R.string.validation_error_message);
        // Stopping the server turns a valid login into a connection failure with its own message.
        TestServer.stop();
        try {
            assertRefused("staff@example.com", "beads1234", R.string.error_while_connecting);
        } finally {
            // The finally block restarts the server even if the assertion fails, so later tests
            // still have it.
            TestServer.ensureStarted();
        }
    }

    private void logIn(String email, String password) {
        ((EditText) activity.findViewById(R.id.username_edit_text)).setText(email);
        ((EditText) activity.findViewById(R.id.password_edit_text)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
    }

    // The message is toasted, and the user stays on this screen without a session
    private void assertRefused(String email, String password, int message) throws InterruptedException {
        // Counting toasts first lets the wait below tell a new toast from an earlier one in the
        // same test.
        int toasts = ShadowToast.shownToastCount();
        logIn(email, password);
        TestServer.await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(SharedPrefUtils.getAccessToken(activity));
    }
}
