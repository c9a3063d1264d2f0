/*
 * Table from ContactReason ordinal to switch case number: REQUEST_INFO maps to 1 and every other
 * reason keeps the default 0.
 */
package app.advertiser;

import contactform.ContactReason;

public abstract class RequestInfoSwitchMap {
    public static final int[] $SwitchMap$contactform$ContactReason;

    static {
        int[] values = new int[ContactReason.values().length];
        // If the constant is missing at runtime, NoSuchFieldError is swallowed and its slot stays
        // 0.
        try {
            values[ContactReason.REQUEST_INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$contactform$ContactReason = values;
    }
}
