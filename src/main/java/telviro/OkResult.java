/*
 * A LongRecord that carries whether remote visits are enabled. Equality depends only on that flag.
 */
package telviro;

import androidx.fragment.app.N0_2;

public final class OkResult implements LongRecord {
    public final boolean remoteVisitEnabled;

    public OkResult(boolean remoteVisitEnabled) {
        this.remoteVisitEnabled = remoteVisitEnabled;
    }

    /**
     * Two OkResults are equal exactly when their flags match, and hashCode uses the same flag, so
     * equal objects hash alike.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OkResult)) {
            return false;
        }
        OkResult okResult = (OkResult) other;
        return this.remoteVisitEnabled == okResult.remoteVisitEnabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.remoteVisitEnabled);
    }

    @Override
    public final String toString() {
        return N0_2.m(new StringBuilder("Ok(remoteVisitEnabled="), this.remoteVisitEnabled, ")");
    }
}
