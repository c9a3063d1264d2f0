/*
 * Immutable value holding three per-user counts, used as the argument of
 * UserAnalyticsTracker.trackUserInfo; equality, hashing and the text form all cover the same three
 * fields.
 */
package app.analytics2;

import app.animation.HashCodeHelper;

import text.StringFormatter;

public final class UserInfo {
    public final int recentAdsCount;
    public final int renveLioCount;
    public final int savedSearchesCount;

    public UserInfo(int recentAdsCount, int renveLioCount, int savedSearchesCount) {
        this.recentAdsCount = recentAdsCount;
        this.renveLioCount = renveLioCount;
        this.savedSearchesCount = savedSearchesCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserInfo)) {
            return false;
        }
        UserInfo userInfo = (UserInfo) obj;
        // Fields are compared in declaration order and the first mismatch returns false; all three
        // must match to return true.
        if (this.recentAdsCount != userInfo.recentAdsCount) {
            return false;
        }
        if (this.renveLioCount != userInfo.renveLioCount) {
            return false;
        }
        if (this.savedSearchesCount == userInfo.savedSearchesCount) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash draws on the same three fields that equals compares, with the recent ads count
        // multiplied by 31 before it is combined with the middle count.
        return Integer.hashCode(this.savedSearchesCount) + HashCodeHelper.combine(this.renveLioCount, Integer.hashCode(this.recentAdsCount) * 31, 31);
    }

    @Override
    public final String toString() {
        // Prints as UserInfo(recentAdsCount=1, renveLioCount=2, savedSearchesCount=3).
        StringBuilder sb2 = new StringBuilder("UserInfo(recentAdsCount=");
        sb2.append(this.recentAdsCount);
        sb2.append(", renveLioCount=");
        sb2.append(this.renveLioCount);
        sb2.append(", savedSearchesCount=");
        return StringFormatter.finish(this.savedSearchesCount, ")", sb2);
    }
}
