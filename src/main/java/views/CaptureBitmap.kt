package views

import android.graphics.Bitmap
import android.view.View
import androidx.core.view.drawToBitmap

/** The view as drawn now, in a new bitmap; a view not laid out yet (one never shown) is first laid out at the size it asks. */
fun View.captureBitmap(): Bitmap {
    if (!isLaidOut) {
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, measuredWidth, measuredHeight)
    }
    return drawToBitmap()
}
