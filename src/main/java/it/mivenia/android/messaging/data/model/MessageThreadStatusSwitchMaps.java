/*
 * Builds two small lookup tables in the static initializer. In the first, only
 * MessageThreadStatusType.ACTIVE maps to case 1. In the second, only slot 5 maps to case 1. Every
 * other slot stays 0.
 */
package it.mivenia.android.messaging.data.model;

import enums.UnboxedEnum;

public abstract class MessageThreadStatusSwitchMaps {
    public static final int[] $SwitchMap$it$mivenia$android$messaging$data$model$MessageThreadStatusType;
    // Switch map over an enum with 10 constants that is stored as plain ints
    public static final int[] unboxedEnumSwitchMap;

    static {
        // Because ACTIVE is the only entry, a switch over this table only tells ACTIVE apart from
        // every other status.
        int[] threadStatusMap = new int[MessageThreadStatusType.values().length];
        try {
            threadStatusMap[MessageThreadStatusType.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$it$mivenia$android$messaging$data$model$MessageThreadStatusType = threadStatusMap;
        // The length comes from UnboxedEnum.values(10), and the array is indexed directly by the
        // stored int rather than by an ordinal() call.
        int[] unboxedMap = new int[UnboxedEnum.values(10).length];
        try {
            unboxedMap[5] = 1;
        } catch (NoSuchFieldError e) {}
        unboxedEnumSwitchMap = unboxedMap;
    }
}
