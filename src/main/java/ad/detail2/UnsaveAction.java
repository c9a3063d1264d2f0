/*
 * Defines the Unsave action as a ResultHelper singleton. Its equality depends on type alone, its
 * hash is a fixed constant, and toString returns Unsave.
 */
package ad.detail2;

import result.ResultHelper;

public final class UnsaveAction extends ResultHelper {
    public static final UnsaveAction instance = new UnsaveAction();

    /**
     * Any UnsaveAction equals instance, so identity checks and equals agree.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof UnsaveAction) && true);
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with the type-based equals.
        return -1042908625;
    }

    @Override
    public final String toString() {
        return "Unsave";
    }
}
