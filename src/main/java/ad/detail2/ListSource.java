package ad.detail2;

import state.AppStateHolder;

/**
 * Singleton origin for events raised from a list of ads; AdEvent labels it "List".
 */
public final class ListSource extends AppStateHolder {
    public static final ListSource instance = new ListSource();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof ListSource;
    }

    @Override
    public final int hashCode() {
        return 1826419207;
    }

    @Override
    public final String toString() {
        return "List";
    }
}
