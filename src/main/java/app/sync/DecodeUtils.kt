package app.sync

import android.graphics.Paint

/** Shared pieces of the bitmap decoder. */
object DecodeUtils {

    /** The paint a rotated or mirrored bitmap is redrawn with, filtering so the result stays smooth. */
    @JvmField
    val paint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
}
