/*
 * Singleton Settings implementation with no fields of its own; equals and hashCode are computed
 * from constant values rather than from instance state.
 */
package app.auth2;

import gms.auth.Objects2;

import java.util.Arrays;

public final class DefaultSettings implements options.Settings {
    public static final DefaultSettings INSTANCE = new DefaultSettings();

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultSettings)) {
            return false;
        }
        // Every check here passes only nulls, so once the type check passes the result depends
        // solely on what Objects2.areEqual returns for two nulls.
        if (!Objects2.areEqual(null, null) || !Objects2.areEqual(null, null) || !Objects2.areEqual(null, null) || !Objects2.areEqual(null, null) || !Objects2.areEqual(null, null)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Boolean bool = Boolean.FALSE;
        // Hashes a fixed array of four FALSE values and five nulls, so every instance gets the
        // same hash.
        return Arrays.hashCode(new Object[]{bool, bool, null, bool, bool, null, null, null, null});
    }
}
