/*
 * Empty-state value that holds a message resource id, with equality, hash and text form all taken
 * from that id alone.
 */
package ads.list;

import common.StringConcat;

public final class VisibleMessageRes implements AdsEmptyState {
    public final int messageRes;

    public VisibleMessageRes(int messageRes) {
        this.messageRes = messageRes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An instance of any other class is never equal, even if it holds the same number.
        if (!(other instanceof VisibleMessageRes)) {
            return false;
        }
        return this.messageRes == ((VisibleMessageRes) other).messageRes;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.messageRes);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Visible(messageRes=");
        return StringConcat.appendToString(this.messageRes, ")", sb);
    }

}
