/*
 * Maps BottomSheetStatus ordinals to case numbers: HALF becomes 1, COLLAPSED 2 and EXPANDED 3. Any
 * other value stays 0, as does a constant missing at runtime, because each assignment catches
 * NoSuchFieldError.
 */
package search.results;

import it.mivenia.android.flags.BottomSheetStatus;

public abstract class BottomSheetStatusMap {
    public static final int[] $SwitchMap$it$mivenia$android$flags$BottomSheetStatus;

    static {
        int[] mapping = new int[BottomSheetStatus.values().length];
        try {
            mapping[BottomSheetStatus.HALF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BottomSheetStatus.COLLAPSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BottomSheetStatus.EXPANDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$it$mivenia$android$flags$BottomSheetStatus = mapping;
    }
}
