package app.resources

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import com.google.android.material.resources.MaterialResources

/** Reads styled attribute values the way Material components do. */
object FragmentResultHelper {

    /**
     * The color state list at [index] of [attributes]; a color resource or theme reference is
     * resolved with [context]. Null when the attribute is not set.
     */
    @JvmStatic
    fun readAttribute(context: Context, attributes: TypedArray, index: Int): ColorStateList? =
        MaterialResources.getColorStateList(context, attributes, index)
}
