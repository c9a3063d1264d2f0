/*
 * Builds, once when the class loads, a FilterValueType switch table where ordinal 0 maps to case 1
 * and all other ordinals stay 0. Each assignment is guarded, so a missing enum constant leaves its
 * slot at 0 and class initialisation still completes.
 */
package search2;

public abstract class PickerSwitchMap {
    public static final int[] $SwitchMap$search2$FilterValueType;

    static {
        int[] iArr = new int[FilterValueType.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$search2$FilterValueType = iArr;
        // this map is built but not stored
        int[] viewTypes = new int[FilterViewType.values().length];
        try {
            viewTypes[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            FilterViewType singlePicker = FilterViewType.SINGLE_PICKER;
            viewTypes[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            FilterViewType singlePicker = FilterViewType.SINGLE_PICKER;
            viewTypes[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            FilterViewType singlePicker = FilterViewType.SINGLE_PICKER;
            viewTypes[4] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            FilterViewType singlePicker = FilterViewType.SINGLE_PICKER;
            viewTypes[5] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
