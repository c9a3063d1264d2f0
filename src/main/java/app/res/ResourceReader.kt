package app.res

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import com.google.android.material.resources.MaterialResources

/** Reads resource values out of styled attributes, resolving theme references. */
object ResourceReader {

    /** The colour state list at [index] of [attributes]; null when the attribute is not set. */
    @JvmStatic
    fun colorStateList(context: Context, attributes: TypedArray, index: Int): ColorStateList? =
        MaterialResources.getColorStateList(context, attributes, index)
}
