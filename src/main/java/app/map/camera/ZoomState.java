/*
 * Holds a zoom scale and a packed offset as an immutable value. Equality compares scales with
 * Float.compare, so two NaN scales count as equal while 0.0f and -0.0f do not, and compares
 * offsets through m0.c_2.c. toString labels the value ZoomableBoxScopeImpl and renders the offset
 * with m0.c_2.k.
 */
package app.map.camera;

public final class ZoomState {
    public final float scale;
    public final long offset;

    public ZoomState(float scale, long offset) {
        this.scale = scale;
        this.offset = offset;
    }

    public boolean equals(Object other) {
        // The same reference short-circuits to true without comparing fields.
        if (this != other) {
            if (!(other instanceof ZoomState)) {
                return false;
            } else {
                ZoomState state = (ZoomState) other;
                if (Float.compare(this.scale, state.scale) != 0 || !m0.c_2.c(this.offset, state.offset)) {
                    return false;
                }
            }
        }

        return true;
    }

    public int hashCode() {
        return (Float.hashCode(this.scale) * 31 + Long.hashCode(this.offset));
    }

    public String toString() {
        float scaleValue = this.scale;
        String offsetText = m0.c_2.k(this.offset);
        return "ZoomableBoxScopeImpl(scale=" + scaleValue + ", offset=" + offsetText + ")";
    }
}
