package app.ui

import android.graphics.Bitmap

/**
 * Create an empty bitmap.
 */

suspend fun emptyBitmap(width: Int, height: Int) =
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
