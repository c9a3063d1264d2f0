package graphics

import android.graphics.Bitmap

object Bitmaps {
    /**
     * The bytes the bitmap's pixels take in memory.
     */
    @JvmStatic
    fun allocationByteCount(bitmap: Bitmap): Int = bitmap.allocationByteCount
}
