/*
 * Coil target that turns a loaded image into a map marker icon. On success the image is scaled to
 * 50×50 and placed in a padded ImageView with the marker background. That view is captured as a
 * bitmap and set on the marker as a MarkerIcon through the descriptor factory. On error the marker
 * gets the fixed ZonePolygonsFragment.MARKER_ICON_RES icon instead. With a null listener neither
 * path changes anything, and the placeholder is ignored.
 */
package app.bridge

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.usecase.UseCases
import coil.target.Target
import colors.resolveBackgroundColor
import graphics.drawableToBitmap
import it.mivenia.android.R
import maps.GoogleMapUtils
import maps.MapCameraFactory
import maps.MapMarker
import maps.MarkerIcon
import views.captureBitmap

internal class MarkerIconTarget(
    private val context: Context,
    private val listener: MapMarker?,
    private val padding: Int,
    private val bitmapDescriptorFactory: MapCameraFactory
) : Target {

    override fun onStart(placeholder: Drawable?) {
    }

    override fun onSuccess(result: Drawable) {
        // Scaling uses no filtering, so pixels are sampled without smoothing.
        val scaledBitmap = Bitmap.createScaledBitmap(drawableToBitmap(result), 50, 50, false)

        val imageView = ImageView(context)
        imageView.apply {
            setBackgroundColor(resolveBackgroundColor(this.context))
            setBackgroundResource(R.drawable.bg_map_marker)
            // The same padding is applied on all four sides between the background and the 50×50
            // image.
            setPadding(padding, padding, padding, padding)

            setImageBitmap(scaledBitmap)
        }

        // The snapshot is taken before the listener is checked, so it is built even when there is
        // no marker to update.
        val bitmap = imageView.captureBitmap()
        listener?.let {
            val descriptor = bitmapDescriptorFactory.fromBitmap(bitmap)
            val icon = MarkerIcon(descriptor)
            it.setIcon(icon)
        }
    }

    override fun onError(error: Drawable?) {
        listener?.let {
            UseCases.ensureInitialized()
            GoogleMapUtils.createBitmapDescriptor(
                context,
                ZonePolygonsFragment.MARKER_ICON_RES
            ).let { bitmap ->
                val icon = MarkerIcon(bitmap)
                it.setIcon(icon)
            }
        }
    }
}
