/*
 * Lookup table indexed by Location.Type ordinal: the CITY slot holds 1 and every other slot stays
 * 0, so a switch over it can branch on CITY alone.
 */
package app.locality.recent;

import it.mivenia.android.geo.locality.domain.model.Location;

public abstract class LocationTypeSwitchMap {
    public static final int[] $SwitchMap$it$mivenia$android$geo$locality$domain$model$Location$Type;

    static {
        int[] iArr = new int[Location.Type.values().length];
        try {
            iArr[Location.Type.CITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
        $SwitchMap$it$mivenia$android$geo$locality$domain$model$Location$Type = iArr;
    }
}
