/*
 * Stand-in for lib_screen's VMDate (the maker's casting module, not served on Maven Central).
 */
package com.lordalor.lib_screen.utils;

import java.util.Locale;

public class VMDate {

    /** seconds as "mm:ss", or "hh:mm:ss" from one hour on. */
    public static String toTimeString(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
