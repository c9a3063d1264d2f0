package maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Helpers shared by the Google map screens.
 */
object GoogleMapUtils {

    /** Padding in pixels kept around bounds the camera is fitted to. */
    const val DEFAULT_PADDING = 120

    /** Draws the drawable [resId] into a bitmap and wraps it as a map marker icon. */
    @JvmStatic
    fun createBitmapDescriptor(context: Context, resId: Int): BitmapDescriptor {
        val drawable = requireNotNull(ContextCompat.getDrawable(context, resId))
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
