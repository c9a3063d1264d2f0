/*
 * Maps Location.Type ordinals to case numbers: CITY gets 1 and every other type stays 0. CITY also
 * stays 0 if that constant is missing at runtime.
 */
package geo.locality.recent;

import it.mivenia.android.geo.locality.domain.model.Location;

public abstract class LocationTypeMap {
    public static final int[] $SwitchMap$it$mivenia$android$geo$locality$domain$model$Location$Type;

    static {
        int[] mapping = new int[Location.Type.values().length];
        try {
            mapping[Location.Type.CITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$it$mivenia$android$geo$locality$domain$model$Location$Type = mapping;
    }
}
