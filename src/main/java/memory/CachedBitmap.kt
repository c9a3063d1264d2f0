package memory

import android.graphics.Bitmap

/** An image held by the strong memory cache, with its size in bytes ([byteCount]). */
class CachedBitmap(val bitmap: Bitmap, val extras: Map<*, *>, val byteCount: Int)
