package ad.detail2;

import result.ResultHelper;

/**
 * Stateless singleton result; all instances are interchangeable, so equality depends only on type
 * and the hash is a constant.
 */
public final class RestoreAction extends ResultHelper {
    public static final RestoreAction instance = new RestoreAction();

    /**
     * Any RestoreAction equals instance, so comparing by identity or by equals gives the same
     * answer.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof RestoreAction) && true);
    }

    @Override
    public final int hashCode() {
        return -890042603;
    }

    @Override
    public final String toString() {
        return "Restore";
    }
}
