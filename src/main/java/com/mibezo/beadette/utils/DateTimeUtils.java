/*
 * Formats a Date as a fixed-width, sortable timestamp for file names.
 */
package com.mibezo.beadette.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateTimeUtils {

    private DateTimeUtils() {
    }

    // Timestamp for a photo title, e.g. 20240131_142501
    public static String photoTimestamp(Date date) {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe. Locale.US keeps
        // the digits ASCII in any device locale.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(date);
    }
}
