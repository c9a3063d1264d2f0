package themes;

import android.content.Context;
import android.util.TypedValue;

/**
 * Theme colors of a context.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    /** The color that the theme attribute {@code attr} points to. */
    public static int getThemeColor(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        boolean isColor = typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT;
        if (typedValue.resourceId != 0 && !isColor) {
            return context.getColor(typedValue.resourceId);
        }
        return typedValue.data;
    }
}
