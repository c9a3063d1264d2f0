package it.mivenia.android.geo.locality.domain.model;

import kotlin.math.MathKt;

public abstract class CoordinateFormat {

    // Formats a double value to 6 decimal places
    public static String formatRounded(double coordinate) {
        // Rounds to 6 decimal places, e.g. 45.1234567 gives 45123456.7, which rounds to 45123457
        // and then becomes 45.123457.
        double factor = Math.pow(10, 6);
        // Dividing the rounded value by the factor can still give a double whose decimal form is
        // not exactly 6 places.
        return String.valueOf(MathKt.roundToLong(coordinate * factor) / factor);
    }
}
