package p1

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat

/**
 * Context resource helpers.
 */
object c_2 {
    /**
     * The color state list of [id] from the context's theme.
     */
    @JvmStatic
    fun d(context: Context, @ColorRes id: Int): ColorStateList? = ContextCompat.getColorStateList(context, id)

    /**
     * The parcelable extra [key] of [intent] as [clazz]; null when it is missing or of another
     * class.
     */
    @JvmStatic
    fun <T> e(intent: Intent, key: String, clazz: Class<T>): T? = IntentCompat.getParcelableExtra(intent, key, clazz)
}
