/*
 * Builds, once in the static initializer, a table that turns a Location.Type ordinal into a
 * 1-based case number for POINT, AREA, ZONES and METRO. Any other constant keeps 0.
 */
package it.mivenia.android.geo.locality.domain.model;

/**
 * Switch map from [Location.Type] ordinals to case indexes.
 */
public abstract class LocationTypeSwitchMap {
    public static final int[] $SwitchMap$it$mivenia$android$geo$locality$domain$model$Location$Type;

    static {
        int[] map = new int[Location.Type.values().length];
        try {
            // Numbers follow the order written here, not the ordinals, so POINT is 1 in this map
            // but 2 in the AREA-first map.
            map[Location.Type.POINT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Location.Type.AREA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Each constant sits in its own try, so one unresolved constant leaves just its slot at 0
        // and the rest are still filled.
        try {
            map[Location.Type.ZONES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Location.Type.METRO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$it$mivenia$android$geo$locality$domain$model$Location$Type = map;
    }
}
