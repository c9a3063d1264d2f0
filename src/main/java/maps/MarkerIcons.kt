package maps

import android.content.Context
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.BitmapDescriptor

/** Marker icons drawn from the app's drawables. */
object MarkerIcons {
    /** The icon of a marker, drawn from [drawableRes]. */
    @JvmStatic
    fun create(context: Context, @DrawableRes drawableRes: Int): BitmapDescriptor =
        bitmapDescriptorFromResource(context, drawableRes)
}
