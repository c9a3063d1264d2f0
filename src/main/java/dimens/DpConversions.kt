package dimens

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * This many density-independent pixels in whole pixels on the device's screen.
 */
fun Int.dpToPx(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()

/**
 * [dp] density-independent pixels in pixels for this context.
 */
fun Context.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

/**
 * [dp] density-independent pixels in pixels for [context].
 */
fun dpToPx(dp: Int, context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
