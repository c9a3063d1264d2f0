/*
 * Stateless marker for the hide action. Every instance is equal with a constant hash, and AdEvent
 * turns it into the label "Hide" used by AdDetailHiddenEvent.
 */
package ad.detail2;

import results.ResultHelper;

public final class HideAdAction extends ResultHelper {
    public static final HideAdAction instance = new HideAdAction();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HideAdAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1284157925;
    }

    @Override
    public final String toString() {
        return "Hide";
    }
}
