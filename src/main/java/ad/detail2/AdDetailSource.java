/*
 * The single shared origin for events raised from the ad detail. Equality depends only on the
 * type, the hash is fixed, and its label is "AdDetail".
 */
package ad.detail2;

import state.AppStateHolder;

/**
 * Singleton origin for events raised from the ad detail.
 */
public final class AdDetailSource extends AppStateHolder {
    public static final AdDetailSource instance = new AdDetailSource();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof AdDetailSource;
    }

    @Override
    public final int hashCode() {
        return 2023581032;
    }

    @Override
    public final String toString() {
        return "AdDetail";
    }
}
