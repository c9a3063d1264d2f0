package memory

import android.graphics.Bitmap

/** An image read from a memory cache: the [bitmap] and the [extras] it was stored with. */
class CacheValue(val bitmap: Bitmap, val extras: Map<*, *>)
