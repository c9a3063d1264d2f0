package text;

/**
 * Ends the text of a generated toString: appends the last value and the closing suffix.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    public static String appendAndBuild(Object value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String formatCount(Object value, String suffix, StringBuilder builder) {
        return appendAndBuild(value, suffix, builder);
    }

    public static String finish(Object value, String suffix, StringBuilder builder) {
        return appendAndBuild(value, suffix, builder);
    }
}
