package compat

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * Colour resources read through AppCompat, so colour state lists with theme attributes resolve on
 * every API level.
 */
object ColorResources {

    /** The colour state list [id] resolved against [context]'s theme. */
    @JvmStatic
    fun getColorStateList(context: Context, @ColorRes id: Int): ColorStateList? =
        AppCompatResources.getColorStateList(context, id)
}
