package p1

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Context resource helpers.
 */
object c_2 {
    /**
     * The color state list of [id] from the context's theme.
     */
    @JvmStatic
    fun d(context: Context, @ColorRes id: Int): ColorStateList? = ContextCompat.getColorStateList(context, id)
}
