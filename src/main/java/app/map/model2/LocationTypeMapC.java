/*
 * Builds a lookup from Location.Type ordinals to small case numbers: POINT gives 1 and AREA gives
 * 2, and any other constant stays 0.
 */
package app.map.model2;

import it.mivenia.android.geo.locality.domain.model.Location;

public abstract class LocationTypeMapC {
    public static final int[] $SwitchMap$it$mivenia$android$geo$locality$domain$model$Location$Type;

    static {
        int[] is = new int[Location.Type.values().length];
        // Catching NoSuchFieldError lets the table build even when the loaded enum lacks POINT;
        // that slot then stays 0.
        try {
            is[Location.Type.POINT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Location.Type.AREA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$it$mivenia$android$geo$locality$domain$model$Location$Type = is;
    }
}
