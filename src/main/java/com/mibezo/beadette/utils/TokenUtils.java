/*
 * Decides from the stored login time and token lifetime whether a token is due for refresh or
 * already expired, measuring time since login in milliseconds.
 */
package com.mibezo.beadette.utils;

import android.content.Context;

import java.util.Calendar;

public class TokenUtils {

    public static boolean timeToRefreshToken(Context context) {
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        long timeUserLoggedInMillis = SharedPrefUtils.getTimeUserLoggedInMillis(context);
        long tokenExpiresIn = SharedPrefUtils.getTokenExpiresIn(context);
        long timeAfterLogin = currentTimeMillis - timeUserLoggedInMillis;

        // Refresh is due in the last three hours (10,800,000 ms) before expiry. With a lifetime of
        // 86,400,000 ms, this is true from 75,600,000 up to, but not including, 86,400,000
        // elapsed.
        return (timeAfterLogin >= tokenExpiresIn - 3 * 60 * 60 * 1000) && (timeAfterLogin < tokenExpiresIn);
    }

    public static boolean tokenExpired(Context context) {
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        long timeUserLoggedInMillis = SharedPrefUtils.getTimeUserLoggedInMillis(context);
        long tokenExpiresIn = SharedPrefUtils.getTokenExpiresIn(context);

        // The comparison is strictly greater, so at exactly the lifetime neither this nor
        // timeToRefreshToken is true. With nothing stored, both values read 0 and any positive
        // current time counts as expired.
        return (currentTimeMillis - timeUserLoggedInMillis) > tokenExpiresIn;
    }

}
