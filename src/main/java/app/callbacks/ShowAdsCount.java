/*
 * Immutable AdsCountEvent carrying an ad count. equals and hashCode use the count alone, so two
 * events with the same count are equal.
 */
package app.callbacks;

import formatting.StringFormatter;

public final class ShowAdsCount implements AdsCountEvent {
    public final int count;

    public ShowAdsCount(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowAdsCount)) {
            return false;
        }
        ShowAdsCount otherCount = (ShowAdsCount) other;
        return count == otherCount.count;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so count 5 hashes to 5.
        return Integer.hashCode(count);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ShowAdsCount(count=");
        // The builder already holds the prefix; the helper receives the count and the closing
        // parenthesis.
        return StringFormatter.appendAndBuild(count, ")", builder);
    }
}
