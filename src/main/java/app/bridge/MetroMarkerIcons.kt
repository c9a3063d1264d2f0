package app.bridge

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import colors.resolveBackgroundColor
import graphics.drawableToBitmap
import it.mivenia.android.R
import maps.MapCameraFactory
import maps.MarkerIcon
import views.captureBitmap

/**
 * Draws a loaded city icon the way [MarkerIconTarget] does: scaled to 50 by 50, padded by
 * [padding] on the marker background, and captured as a marker image.
 */
internal fun metroMarkerIcon(
    context: Context,
    drawable: Drawable,
    padding: Int,
    bitmapDescriptorFactory: MapCameraFactory
): MarkerIcon {
    val scaledBitmap = Bitmap.createScaledBitmap(drawableToBitmap(drawable), 50, 50, false)
    val imageView = ImageView(context)
    imageView.setBackgroundColor(resolveBackgroundColor(context))
    imageView.setBackgroundResource(R.drawable.bg_map_marker)
    imageView.setPadding(padding, padding, padding, padding)
    imageView.setImageBitmap(scaledBitmap)
    return MarkerIcon(bitmapDescriptorFactory.fromBitmap(imageView.captureBitmap()))
}

/** Same loaded icon holder as [MarkerIconTarget], under the name the map collectors use. */
internal typealias MapMarkerHolder = MarkerIconTarget
