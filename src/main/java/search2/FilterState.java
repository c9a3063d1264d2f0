package search2;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Selected filter ids together with the values per filter; equal when both match.
 */
public final class FilterState {
    public final LinkedHashSet ids;
    public final LinkedHashMap values;

    public FilterState(LinkedHashSet linkedHashSet, LinkedHashMap linkedHashMap) {
        this.ids = linkedHashSet;
        this.values = linkedHashMap;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Throws if ids or values are null.
        return (obj instanceof FilterState) && this.ids.equals(((FilterState) obj).ids) && this.values.equals(((FilterState) obj).values);
    }

    public final int hashCode() {
        // Hash is values + 31 * ids, so the same sets in different roles give different hashes.
        return this.values.hashCode() + (this.ids.hashCode() * 31);
    }

    public final String toString() {
        return "CurrentFilters(ids=" + this.ids + ", values=" + this.values + ")";
    }
}
