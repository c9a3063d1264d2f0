package maps

import android.content.Context
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.BitmapDescriptor

/** The drawable [resId] drawn into a marker image, at the drawable's own size. */
fun bitmapDescriptorFromResource(context: Context, @DrawableRes resId: Int): BitmapDescriptor =
    GoogleMapUtils.createBitmapDescriptor(context, resId)
