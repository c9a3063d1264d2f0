/*
 * Immutable holder of three ints, width, height and scale, compared field by field. Equal configs
 * give equal hashes, because hashCode reads only these three fields.
 */
package app.mapsize;

import app.animation.HashCodeHelper;
import app.util5.StringFormatter;

public final class MapConfig {
    public final int width;
    public final int height;
    public final int scale;

    public MapConfig(int width, int height, int scale) {
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapConfig)) {
            return false;
        }
        MapConfig mapConfig = (MapConfig) obj;
        if (this.width != mapConfig.width || this.height != mapConfig.height || this.scale != mapConfig.scale) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The width's hash is multiplied by 31 and passed to HashCodeHelper.combine together with
        // the height and 31, then the scale's hash is added; for a width of 2 the value passed is
        // 62.
        return Integer.hashCode(this.scale) + HashCodeHelper.combine(this.height, Integer.hashCode(this.width) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MapConfig(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", scale=");
        // Passes the scale, the closing parenthesis and the builder to
        // StringFormatter.appendAndClose and returns its result.
        return StringFormatter.appendAndClose(this.scale, ")", sb);
    }
}
