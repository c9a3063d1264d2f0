/*
 * Builds a table that turns a Location.Type ordinal into a case number, with AREA as 1 and POINT
 * as 2. Every other constant, such as ZONES or METRO, keeps 0.
 */
package it.mivenia.android.geo.locality.domain.model;

/**
 * Switch map from [Location.Type] ordinals to case indexes, AREA first.
 */
public abstract class LocationTypeReversedSwitchMap {
    public static final int[] $SwitchMap$it$mivenia$android$geo$locality$domain$model$Location$Type;

    static {
        // The array is sized by values().length, so any ordinal is a valid index. Each assignment
        // has its own try, so a constant that can't be resolved leaves its slot at 0.
        int[] map = new int[Location.Type.values().length];
        try {
            map[Location.Type.AREA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Location.Type.POINT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$it$mivenia$android$geo$locality$domain$model$Location$Type = map;
    }
}
