/*
 * Immutable value that holds three ad pagination counts (page size, total size and the offset
 * before the page) and gives them value equality, hashing and a labelled string form built from
 * all three.
 */
package agency.detail;

import app.animation.HashCodeHelper;
import text.StringFormatter;

public final class AdsPaginationInfo {

    public final int pageSize;

    public final int totalSize;

    public final int offsetBefore;

    /**
     * Arguments map in order to pageSize, totalSize and offsetBefore. No range check is made, so
     * zero or negative counts are stored as given.
     */
    public AdsPaginationInfo(int i, int i3, int i4) {
        this.pageSize = i;
        this.totalSize = i3;
        this.offsetBefore = i4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdsPaginationInfo)) {
            return false;
        }
        AdsPaginationInfo adsPaginationInfo = (AdsPaginationInfo) obj;
        if (this.pageSize != adsPaginationInfo.pageSize) {
            return false;
        }
        if (this.totalSize != adsPaginationInfo.totalSize) {
            return false;
        }
        return this.offsetBefore == adsPaginationInfo.offsetBefore;
    }

    public final int hashCode() {
        // Mixes in all three fields, so any two instances that are equal under equals also hash
        // alike.
        return Integer.hashCode(this.offsetBefore) + HashCodeHelper.combine(this.totalSize, Integer.hashCode(this.pageSize) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AdsPaginationInfo(pageSize=");
        sb.append(this.pageSize);
        sb.append(", totalSize=");
        sb.append(this.totalSize);
        sb.append(", offsetBefore=");
        return StringFormatter.finish(this.offsetBefore, ")", sb);
    }
}
