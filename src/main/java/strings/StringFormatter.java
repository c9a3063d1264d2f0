package strings;

/**
 * Ends a generated toString text: appends the last value and the closing character.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
