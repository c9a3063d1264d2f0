package state

import android.content.Context
import android.util.TypedValue

/**
 * Base of the fixed places an ad event can come from (a list, a search); each place is a singleton
 * subclass.
 */
abstract class AppStateHolder {

    companion object {

        /**
         * The integer the current theme gives to [attr], or [defaultValue] when the theme does not
         * set it or sets it to something that is not an integer.
         */
        @JvmStatic
        fun getInt(context: Context, attr: Int, defaultValue: Int): Int {
            val value = TypedValue()
            if (!context.theme.resolveAttribute(attr, value, true)) {
                return defaultValue
            }
            return if (value.type >= TypedValue.TYPE_FIRST_INT && value.type <= TypedValue.TYPE_LAST_INT) {
                value.data
            } else {
                defaultValue
            }
        }
    }
}
