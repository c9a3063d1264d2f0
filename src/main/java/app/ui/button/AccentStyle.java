/*
 * Provides the Accent button style as a Style without fields. Every AccentStyle instance equals
 * every other and shares one fixed hash code, so INSTANCE and a new instance behave the same in
 * maps and comparisons.
 */
package app.ui.button;

public final class AccentStyle implements Style {
    public static final AccentStyle INSTANCE = new AccentStyle();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof AccentStyle) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return 345473488;
    }

    @Override
    public final String toString() {
        return "Accent";
    }
}
