/*
 * Checks the duration and size formatters of PickerConstants against fixed values.
 */
package org.garnodor.cleanexpert.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PickerConstantsTest {
    @Test
    public void durationMarkAddsHoursOnlyWhenNonzero() {
        // 3725000 ms is 1 h 2 min 5 s.
        assertEquals("1:02:05", PickerConstants.getDurationMark(3725000));
        assertEquals("01:05", PickerConstants.getDurationMark(65000));
    }

    @Test
    public void bytesStringPicksTheUnitAndIsEmptyPastTerabytes() {
        assertEquals(String.format("%.2f", 0.5) + " KB", PickerConstants.getBytesString(512));
        // 614400 bytes is 600 KB, and 600 / 1024 ≈ 0.586 rounds to 0.59 MB.
        assertEquals(String.format("%.2f", 0.59) + " MB", PickerConstants.getBytesString(614400));
        assertEquals("", PickerConstants.getBytesString(Long.MAX_VALUE));
    }
}
