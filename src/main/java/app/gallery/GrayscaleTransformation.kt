package app.gallery

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import app.transform.BitmapTransformation
import coil.size.Size

/**
 * Class that converts images to grayscale
 */
class GrayscaleTransformation : BitmapTransformation, coil.transform.Transformation {

    /**
     * Draws the source into a new bitmap without saturation and recycles the source
     * @param source is a source bitmap
     * @return grayscale bitmap
     */
    override fun transform(source: Bitmap): Bitmap {
        // The output is always ARGB_8888 at the source size, whatever the source config is.
        val bitmap =
            Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        val matrix = ColorMatrix()

        // A saturation of 0 keeps only luminance, which turns the image gray.
        matrix.setSaturation(0f)
        paint.colorFilter = ColorMatrixColorFilter(matrix)
        canvas.drawBitmap(source, 0f, 0f, paint)

        // The source is recycled, so the caller must not use it after this call. The returned
        // bitmap is a different object.
        source.recycle()

        return bitmap
    }

    /**
     * Key of this transformation.
     */
    override fun getKey(): String = "grayscale"

    /** Coil's cache key, the same as [getKey]. */
    override val cacheKey: String
        get() = getKey()

    /** Coil's entry point: converts a copy of [input], since Coil may still use its own bitmap. */
    override suspend fun transform(input: Bitmap, size: Size): Bitmap =
        transform(input.copy(input.config ?: Bitmap.Config.ARGB_8888, false))
}
