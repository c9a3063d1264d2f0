/*
 * Immutable loading state that carries a total ad count, with equality, hashing and the text form
 * all taken from that one count.
 */
package ads.list;

import common.StringConcat;

public final class AdCountState implements AdsLoadingState {
    public final int totalAdsCount;

    public AdCountState(int totalAdsCount) {
        this.totalAdsCount = totalAdsCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdCountState)) {
            return false;
        }
        // Equality depends only on the count, which keeps it consistent with hashCode, so states
        // with equal counts compare and hash alike.
        return this.totalAdsCount == ((AdCountState) other).totalAdsCount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.totalAdsCount);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AdCount(totalAdsCount=");
        return StringConcat.appendToString(this.totalAdsCount, ")", sb);
    }

}
