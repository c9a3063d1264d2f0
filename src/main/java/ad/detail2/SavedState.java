/*
 * Stateless marker for the Saved state. All instances are equal with a constant hash, and AdEvent
 * maps it to "Saved" for SearchSavedAdEvent.
 */
package ad.detail2;

import config.AppConfigHolder;

public final class SavedState extends AppConfigHolder {
    public static final SavedState instance = new SavedState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 756453232;
    }

    @Override
    public final String toString() {
        return "Saved";
    }
}
