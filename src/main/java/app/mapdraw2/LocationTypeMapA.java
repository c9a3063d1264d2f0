/*
 * Builds a lookup from Location.Type ordinals to small case numbers: AREA gives 1 and POINT gives
 * 2, the reverse of LocationTypeMapC. Other constants stay 0.
 */
package app.mapdraw2;

import it.mivenia.android.geo.locality.domain.model.Location;

public abstract class LocationTypeMapA {
    public static final int[] $SwitchMap$it$mivenia$android$geo$locality$domain$model$Location$Type;

    static {
        int[] is = new int[Location.Type.values().length];
        // Catching NoSuchFieldError lets the table build even when the loaded enum lacks AREA;
        // that slot stays 0.
        try {
            is[Location.Type.AREA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Location.Type.POINT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$it$mivenia$android$geo$locality$domain$model$Location$Type = is;
    }
}
