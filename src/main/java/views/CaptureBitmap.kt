package views

import android.graphics.Bitmap
import android.view.View
import androidx.core.view.drawToBitmap

/** The view as drawn now, in a new bitmap; the view must have been laid out. */
fun View.captureBitmap(): Bitmap = drawToBitmap()
