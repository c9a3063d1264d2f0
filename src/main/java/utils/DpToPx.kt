package utils

import android.content.Context
import dimens.dpToPx as dimensDpToPx

/**
 * [dp] density-independent pixels in pixels for this context, as [dimens.dpToPx] computes them.
 */
fun Context.dpToPx(dp: Float): Float = dimensDpToPx(dp)
