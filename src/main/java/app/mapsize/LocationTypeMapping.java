/*
 * Builds a table once, at class load, that maps Location.Type ordinals to the case numbers 1 to 5
 * for CITY, ZONES, METRO, POINT and AREA, for use by switch statements. The array is sized by
 * values().length, so any other constant keeps the default 0.
 */
package app.mapsize;

import it.mivenia.android.geo.locality.domain.model.Location;

public abstract class LocationTypeMapping {
    public static final int[] $SwitchMap$it$mivenia$android$geo$locality$domain$model$Location$Type;

    static {
        // Constants missing at runtime are skipped.
        int[] ordinals = new int[Location.Type.values().length];
        try {
            // Each entry sits in its own try block, so a constant that is absent leaves only its
            // own slot at 0 and the remaining entries are still set.
            ordinals[Location.Type.CITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Location.Type.ZONES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Location.Type.METRO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Location.Type.POINT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Location.Type.AREA.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$it$mivenia$android$geo$locality$domain$model$Location$Type = ordinals;
    }
}
