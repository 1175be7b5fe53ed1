/*
 * Formats a millisecond duration as a clock-style mark and a byte count as a two-decimal size
 * string, both as static helpers.
 */
package org.garnodor.cleanexpert.ui;

class PickerConstants {
    public static String getDurationMark(int durationTime) {
        // Input is milliseconds, e.g. 3725000 gives 3725 s, so 1 h, 2 min, 5 s and the mark
        // "1:02:05"; hours are left unpadded and omitted when zero.
        int dSecs = durationTime / 1000;
        int hours = dSecs / 3600;
        int mins = (dSecs % 3600) / 60;
        int secs = dSecs % 60;
        StringBuilder out = new StringBuilder();
        if (hours > 0) {
            out.append(hours).append(":");
        }
        if (mins >= 10) {
            out.append(mins);
        } else {
            out.append("0").append(mins);
        }
        out.append(":");
        if (secs >= 10) {
            out.append(secs);
        } else {
            out.append("0").append(secs);
        }
        return out.toString();
    }

    public static String getBytesString(long bytes) {
        String[] quantifiers = new String[]{"KB", "MB", "GB", "TB"};
        // The first unit is always KB, so 300 bytes gives "0.29 KB"; a unit is kept once the
        // amount drops below 512, so 600 KB becomes "0.59 MB", and 512 TB or more returns an empty
        // string.
        double amount = bytes;

        for (int i = 0; i < quantifiers.length; i++) {
            amount /= 1024.0;
            if (amount < 512.0) {
                return String.format("%.2f", amount) + " " + quantifiers[i];
            }
        }
        return "";
    }
}
