package rk

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import androidx.appcompat.content.res.AppCompatResources

/** Resource reads of styled attributes. */
object d_2 {
    /**
     * The colours at [index] of [attributes]: a colour state list resource when the value names
     * one, otherwise the plain colour; null when the attribute is not set.
     */
    @JvmStatic
    fun a(context: Context, attributes: TypedArray, index: Int): ColorStateList? {
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                AppCompatResources.getColorStateList(context, resourceId)?.let { return it }
            }
        }
        return attributes.getColorStateList(index)
    }
}
