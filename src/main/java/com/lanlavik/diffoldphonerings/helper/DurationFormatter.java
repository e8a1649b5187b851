/*
 * Turns milliseconds into minutes and zero-padded seconds for display.
 */
package com.lanlavik.diffoldphonerings.helper;

import java.util.Locale;

public class DurationFormatter {

    /**
     * Formats milliseconds as m:ss, e.g. 65000 as 1:05.
     */
    public String format(int ms) {
        // Partial seconds are dropped: 2999 gives 0:02.
        int seconds = ms / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
