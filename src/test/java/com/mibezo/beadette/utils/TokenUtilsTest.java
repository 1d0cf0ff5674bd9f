package com.mibezo.beadette.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/**
 * The session's rules: a token is refreshed in the last three hours of its lifetime and expires
 * after it.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenUtilsTest {

    private static final long MINUTE = 60 * 1000;
    private static final long HOUR = 60 * MINUTE;

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void refreshWindowAndExpiryBoundaries() {
        // Never logged in
        assertTrue(TokenUtils.tokenExpired(context));

        // A token of a day, as the server gives, logged in so long ago
        assertSession(21 * HOUR - MINUTE, false, false);
        assertSession(21 * HOUR + MINUTE, true, false);
        assertSession(24 * HOUR - MINUTE, true, false);
        assertSession(24 * HOUR + MINUTE, false, true);
    }

    private void assertSession(long loggedInAgo, boolean refresh, boolean expired) {
        SharedPrefUtils.setTokenExpiresIn(context, 86400);
        SharedPrefUtils.setTimeUserLoggedInMillis(context, Calendar.getInstance().getTimeInMillis() - loggedInAgo);
        String when = loggedInAgo / MINUTE + " minutes after login";
        assertEquals(when, refresh, TokenUtils.timeToRefreshToken(context));
        assertEquals(when, expired, TokenUtils.tokenExpired(context));
    }
}
