/*
 * Checks truncation and padding: 2999 ms gives 0:02 rather than rounding up, and 600000 ms gives
 * 10:00 with unpadded minutes.
 */
package com.lanlavik.diffoldphonerings.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DurationFormatterTest {

    @Test
    public void formatsMillisecondsAsMinutesAndPaddedSeconds() {
        DurationFormatter formatter = new DurationFormatter();
        assertEquals("1:05", formatter.format(65000));
        assertEquals("0:02", formatter.format(2999));
        assertEquals("10:00", formatter.format(600000));
    }
}
