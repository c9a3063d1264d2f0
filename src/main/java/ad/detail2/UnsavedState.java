/*
 * Stateless marker for the Unsaved state. All instances are equal with a constant hash, and
 * AdEvent maps it to "Unsaved" for SearchUnsavedAdEvent.
 */
package ad.detail2;

import config.AppConfigHolder;

public final class UnsavedState extends AppConfigHolder {
    public static final UnsavedState instance = new UnsavedState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnsavedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1048567241;
    }

    @Override
    public final String toString() {
        return "Unsaved";
    }
}
