/*
 * Immutable value for one availability option: a string id, an int name key, an analytics string
 * and an int expired status. Two items are equal only when all four fields match, and hashCode
 * mixes the same four fields, so items work as keys in hash-based collections. toString prints the
 * fields in declaration order, and getKey and getLabelRes return the id and name key.
 */
package ad.mapping;

public final class AvailabilityItem {
    public final String itemId;
    public final int nameKey;
    public final String analytics;
    public final int expiredStatus;

    public AvailabilityItem(String itemId, int nameKey, String analytics, int expiredStatus) {
        this.itemId = itemId;
        this.nameKey = nameKey;
        this.analytics = analytics;
        this.expiredStatus = expiredStatus;
    }

    /** The key the availability is picked by; same as {@link #itemId}. */
    public String getKey() {
        return itemId;
    }

    /** The string resource of the availability's label; same as {@link #nameKey}. */
    public int getLabelRes() {
        return nameKey;
    }

    /**
     * Compares fields in declaration order and stops at the first mismatch; itemId and analytics
     * must be non-null, because equals is called on them directly.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AvailabilityItem)) {
            return false;
        } else {
            AvailabilityItem item = (AvailabilityItem) other;
            if (!this.itemId.equals(item.itemId)) {
                return false;
            } else if (this.nameKey != item.nameKey) {
                return false;
            } else if (!this.analytics.equals(item.analytics)) {
                return false;
            } else {
                return this.expiredStatus == item.expiredStatus;
            }
        }
    }

    /**
     * Folds the fields with a multiplier of 31: with itemId hash h, the result is ((h*31 +
     * nameKey)*31 + analytics hash)*31 + expiredStatus, and int overflow wraps.
     */
    public int hashCode() {
        int result = this.itemId.hashCode();
        result = 31 * result + this.nameKey;
        result = 31 * result + this.analytics.hashCode();
        result = 31 * result + Integer.hashCode(this.expiredStatus);
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("AdAvailabilityItem(id=");
        sb.append(this.itemId);
        sb.append(", nameKey=");
        sb.append(this.nameKey);
        sb.append(", analytics=");
        sb.append(this.analytics);
        sb.append(", expiredStatus=");
        sb.append(this.expiredStatus);
        sb.append(")");
        return sb.toString();
    }
}
