package app.math;

public abstract class MathUtils {

    /**
     * Magnitudes above this bound would overflow a long once scaled by ten million in the rounding
     * step.
     */
    public static final long LIMIT = (long) ((double) Long.MAX_VALUE / 10000000);

    /**
     * Round a value to seven decimal places.
     */
    public static double roundToSevenDecimals(double value) {
        if (value > LIMIT || value < -LIMIT) {
            return value; // Prevent Overflow
        } else {
            // Example: 1.23456789 scales to 12345678.9, rounds to 12345679, then divides back to
            // 1.2345679.
            return Math.round(value * 10000000) / 10000000d;
        }
    }

}
