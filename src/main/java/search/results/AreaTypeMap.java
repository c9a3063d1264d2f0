/*
 * Maps Location.Type ordinals to case numbers: POINT becomes 1, AREA becomes 2, and every other
 * type stays 0.
 */
package search.results;

import it.mivenia.android.geo.locality.domain.model.Location;

public abstract class AreaTypeMap {
    public static final int[] $SwitchMap$it$mivenia$android$geo$locality$domain$model$Location$Type;

    static {
        int[] mapping = new int[Location.Type.values().length];
        // Each entry is set in its own try, so a constant missing at runtime only leaves its own
        // slot at 0.
        try {
            mapping[Location.Type.POINT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Location.Type.AREA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$it$mivenia$android$geo$locality$domain$model$Location$Type = mapping;
    }
}
