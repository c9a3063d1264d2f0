package bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.DisplayMetrics
import android.view.View
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Draws this view, which is not attached to a window, into a new bitmap: it is measured to wrap
 * its content within the screen's [metrics] and laid out at that size. [dispatcher] names where
 * callers may hand the bitmap on; the drawing itself runs on the calling thread, as views must.
 */
fun View.toBitmapV3(metrics: DisplayMetrics, dispatcher: CoroutineDispatcher): Bitmap {
    measure(
        View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST),
    )
    val width = measuredWidth.coerceAtLeast(1)
    val height = measuredHeight.coerceAtLeast(1)
    layout(0, 0, width, height)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}
