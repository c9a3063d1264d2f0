package dimens

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

/** [value] density-independent pixels in whole pixels with [context]'s display metrics, rounded. */
fun dip(value: Int, context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics)
        .roundToInt()
