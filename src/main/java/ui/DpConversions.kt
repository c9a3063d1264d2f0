package ui

import android.content.Context

/** [dp] density-independent pixels in pixels on this context's display. */
fun Context.dpToPx(dp: Float): Float = dp * resources.displayMetrics.density
