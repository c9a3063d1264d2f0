package rendering

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import screen.ScreenDimension

/**
 * Draws this view, which need not be attached, into a new bitmap: the view is measured to fit
 * within [screen] (wrapping its content), laid out at that size and drawn. The bitmap is allocated
 * on [dispatcher]; measuring and drawing stay on the calling thread.
 */
suspend fun View.renderToBitmap(screen: ScreenDimension, dispatcher: CoroutineDispatcher): Bitmap {
    measure(
        View.MeasureSpec.makeMeasureSpec(screen.width, View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(screen.height, View.MeasureSpec.AT_MOST),
    )
    val width = measuredWidth.coerceAtLeast(1)
    val height = measuredHeight.coerceAtLeast(1)
    layout(0, 0, width, height)
    val bitmap = withContext(dispatcher) { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) }
    draw(Canvas(bitmap))
    return bitmap
}
