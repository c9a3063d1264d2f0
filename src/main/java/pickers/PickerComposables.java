package pickers;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads of theme attributes for the picker and surface widgets.
 */
public final class PickerComposables {

    private PickerComposables() {
    }

    /**
     * The boolean the current theme gives to attr, or defaultValue when the theme does not set it
     * or sets it to something that is not a boolean.
     */
    public static boolean getBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
