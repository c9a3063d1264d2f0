package ui

import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/** A map marker image drawn from [bitmap]; the maps SDK must be initialized first. */
fun bitmapDescriptorFromBitmap(bitmap: Bitmap): BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
