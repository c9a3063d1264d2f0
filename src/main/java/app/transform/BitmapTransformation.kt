package app.transform

import android.graphics.Bitmap

/**
 * A change applied to a loaded image before it is shown.
 */
interface BitmapTransformation {

    /** Returns the changed image made from [source]. */
    fun transform(source: Bitmap): Bitmap

    /** Key of the transformation, part of the cache key of the changed image. */
    fun getKey(): String
}
