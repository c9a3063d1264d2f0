/*
 * Stateless marker for the Restored state. All instances are equal with a constant hash, and
 * AdEvent maps it to "Restored" for both restored-ad events.
 */
package ad.detail2;

import config.AppConfigHolder;

public final class RestoredState extends AppConfigHolder {
    public static final RestoredState instance = new RestoredState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestoredState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1540442637;
    }

    @Override
    public final String toString() {
        return "Restored";
    }
}
