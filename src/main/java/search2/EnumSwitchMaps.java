/*
 * Builds, once when the class loads, a table from FilterValueType ordinal to a case number from 1,
 * for switches over that enum. Each slot is set inside its own try, so a missing enum constant
 * raises NoSuchFieldError and leaves that slot at 0 instead of failing class initialisation. A
 * slot left at 0 matches no case. A second table over FilterViewType is filled the same way.
 */
package search2;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$search2$FilterValueType;

    static {
        // Slots 0 to 2 are written, so the enum needs at least three constants. An index past the
        // end throws ArrayIndexOutOfBoundsException, which these catches do not handle.
        int[] iArr = new int[FilterValueType.values().length];
        try {
            // Case numbers follow the order of assignment, not the ordinal: ordinal 2 gets 1,
            // ordinal 0 gets 2, ordinal 1 gets 3.
            iArr[2] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Reading the constant is what can raise NoSuchFieldError; the slot index itself is
            // fixed.
            FilterValueType ids = FilterValueType.IDS;
            iArr[0] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            FilterValueType ids = FilterValueType.IDS;
            iArr[1] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$search2$FilterValueType = iArr;
        // this map is built but not stored
        int[] viewTypes = new int[FilterViewType.values().length];
        try {
            viewTypes[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            FilterViewType singlePicker = FilterViewType.SINGLE_PICKER;
            viewTypes[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            FilterViewType singlePicker = FilterViewType.SINGLE_PICKER;
            viewTypes[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            FilterViewType singlePicker = FilterViewType.SINGLE_PICKER;
            viewTypes[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            FilterViewType singlePicker = FilterViewType.SINGLE_PICKER;
            viewTypes[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            FilterViewType singlePicker = FilterViewType.SINGLE_PICKER;
            viewTypes[5] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            FilterViewType singlePicker = FilterViewType.SINGLE_PICKER;
            viewTypes[6] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            FilterViewType singlePicker = FilterViewType.SINGLE_PICKER;
            viewTypes[8] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            FilterViewType singlePicker = FilterViewType.SINGLE_PICKER;
            viewTypes[7] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            FilterViewType singlePicker = FilterViewType.SINGLE_PICKER;
            viewTypes[10] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            FilterViewType singlePicker = FilterViewType.SINGLE_PICKER;
            viewTypes[11] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            FilterViewType singlePicker = FilterViewType.SINGLE_PICKER;
            viewTypes[12] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            FilterViewType singlePicker = FilterViewType.SINGLE_PICKER;
            viewTypes[13] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            FilterViewType singlePicker = FilterViewType.SINGLE_PICKER;
            viewTypes[14] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            FilterViewType singlePicker = FilterViewType.SINGLE_PICKER;
            viewTypes[16] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            FilterViewType singlePicker = FilterViewType.SINGLE_PICKER;
            viewTypes[15] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            FilterViewType singlePicker = FilterViewType.SINGLE_PICKER;
            viewTypes[9] = 17;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
