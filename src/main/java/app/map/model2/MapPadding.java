/*
 * Immutable top and bottom padding, compared by value. Left and right are fixed at 0 and appear
 * only in toString and the hash.
 */
package app.map.model2;

import app.animation.HashCodeHelper;

import text.StringFormatter;

public final class MapPadding {
    public final int bottom;
    public final int top;

    /**
     * The argument order is top then bottom, the reverse of the field declarations.
     */
    public MapPadding(int top, int bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapPadding)) {
            return false;
        }
        MapPadding other = (MapPadding) obj;
        return this.top == other.top && this.bottom == other.bottom;
    }

    @Override
    public final int hashCode() {
        // Mixes a constant 0 for left and right in with top, then adds bottom. Paddings with equal
        // top and bottom therefore hash alike, as equals requires.
        return Integer.hashCode(this.bottom) + HashCodeHelper.combine(0, HashCodeHelper.combine(this.top, Integer.hashCode(0) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Names all four sides; e.g. top=8, bottom=16 gives MapPadding(left=0, top=8, right=0,
        // bottom=16).
        StringBuilder sb2 = new StringBuilder("MapPadding(left=0, top=");
        sb2.append(this.top);
        sb2.append(", right=0, bottom=");
        return StringFormatter.appendAndBuild(this.bottom, ")", sb2);
    }
}
