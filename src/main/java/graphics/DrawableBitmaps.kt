package graphics

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/**
 * The drawable drawn into a bitmap of its intrinsic size.
 */
fun drawableToBitmap(drawable: Drawable): Bitmap = drawable.toBitmap()
