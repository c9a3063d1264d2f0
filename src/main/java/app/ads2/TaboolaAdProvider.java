/*
 * Singleton Flag subtype with no state of its own: every instance equals any other, all share one
 * constant hash, and toString returns a fixed provider name.
 */
package app.ads2;

public final class TaboolaAdProvider extends Flag {
    public static final TaboolaAdProvider INSTANCE = new TaboolaAdProvider();

    public final String toString() {
        return "Taboola";
    }

    public final int hashCode() {
        return -902906411;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaboolaAdProvider)) {
            return false;
        }
        return true;
    }
}
