/*
 * Mutable holder of a single int; equality, hashing and text depend on end alone.
 */
package locality.model;

/**
 * Matching range that always starts at 0.
 *
 * @property end end index of the matching range
 */
public final class SuggestionMatch {
    public int end;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SuggestionMatch)) {
            return false;
        } else {
            SuggestionMatch match = (SuggestionMatch) other;
            return this.end == match.end;
        }
    }

    /**
     * The fixed start adds Integer.hashCode(0) = 0, so the hash equals end: end 5 gives 31*0 + 5 =
     * 5. Changing end changes the hash of an object already stored as a key.
     */
    public int hashCode() {
        int result = Integer.hashCode(0);
        result = 31 * result + Integer.hashCode(this.end);
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("MatchingRange(start=0, end=");
        sb.append(this.end);
        sb.append(")");
        return sb.toString();
    }
}
