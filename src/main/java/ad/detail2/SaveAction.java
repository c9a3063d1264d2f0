/*
 * Defines the Save action as a ResultHelper singleton. Its equality depends on type alone, its
 * hash is a fixed constant, and toString returns Save.
 */
package ad.detail2;

import result.ResultHelper;

public final class SaveAction extends ResultHelper {
    public static final SaveAction instance = new SaveAction();

    /**
     * Any SaveAction equals instance, so identity checks and equals agree.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof SaveAction) && true);
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with the type-based equals.
        return -1283837354;
    }

    @Override
    public final String toString() {
        return "Save";
    }
}
