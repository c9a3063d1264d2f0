/*
 * Immutable pair of a stroke color and a fill color, compared and hashed by value, so it can be
 * tested for equality or used as a map key.
 */
package app.mapdraw2;

import text.StringFormatter;

public final class ShapeColorRes {
    public final int fillColor;
    public final int strokeColor;

    /**
     * The constructor takes stroke first and fill second, the reverse of the field declarations.
     */
    public ShapeColorRes(int strokeColor, int fillColor) {
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShapeColorRes)) {
            return false;
        }
        ShapeColorRes shapeColorRes = (ShapeColorRes) obj;
        if (this.strokeColor != shapeColorRes.strokeColor) {
            return false;
        }
        return this.fillColor == shapeColorRes.fillColor;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiplier of 31; e.g. stroke 2 and fill 3 give 2*31+3 = 65.
        return Integer.hashCode(this.fillColor) + (Integer.hashCode(this.strokeColor) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ShapeColorRes(strokeColor=");
        sb2.append(this.strokeColor);
        sb2.append(", fillColor=");
        return StringFormatter.appendAndBuild(this.fillColor, ")", sb2);
    }
}
