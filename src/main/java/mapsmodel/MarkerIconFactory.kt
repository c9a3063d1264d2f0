package mapsmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/** Makes the images of map markers from the app's drawables. */
object MarkerIconFactory {

    /**
     * The marker image of the drawable [drawableRes], drawn at its own size (vector drawables
     * included, which the maps library cannot read directly).
     */
    @JvmStatic
    fun create(context: Context, @DrawableRes drawableRes: Int): BitmapDescriptor {
        val drawable = ContextCompat.getDrawable(context, drawableRes)
            ?: return BitmapDescriptorFactory.defaultMarker()
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
