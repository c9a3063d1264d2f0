/*
 * Singleton search type whose tag, through AdIdRange, is "Search in this area" with spaces.
 * toString returns the unspaced "SearchInThisArea" instead. Equality is by class alone, with a
 * constant hash.
 */
package app.analytics.event;

public final class SearchInThisAreaType extends AdIdRange {
    public static final SearchInThisAreaType INSTANCE = new SearchInThisAreaType("Search in this area");

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof SearchInThisAreaType;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -614137714;
    }

    @Override
    public final String toString() {
        return "SearchInThisArea";
    }

    public SearchInThisAreaType(String str) {
        super(str);
    }
}
