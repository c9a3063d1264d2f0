package ad.detail2;

import state.AppStateHolder;

/**
 * Singleton origin for events raised from the search results; AdEvent labels it "Search".
 */
public final class AdEventType extends AppStateHolder {
    public static final AdEventType instance = new AdEventType();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof AdEventType;
    }

    @Override
    public final int hashCode() {
        return 1289372934;
    }

    @Override
    public final String toString() {
        return "Search";
    }
}
