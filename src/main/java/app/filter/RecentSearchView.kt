/*
 * Builds a recent-search row by inflating ChannelSender into itself and exposing its date, title
 * and image views. The map view is inflated from a stub once in init and made not clickable.
 * resetImage puts a pair of views back into the placeholder state.
 */
package app.filter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.usecase.AppServiceLocator
import it.mivenia.android.core.R
import it.mivenia.android.core.databinding.ChannelSender

@SuppressLint("ViewConstructor")
class RecentSearchView(context: Context) : FrameLayout(context, null, 0) {

    val binding: ChannelSender = ChannelSender.inflate(LayoutInflater.from(context), this, true)

    val dateView: TextView
        get() = binding.searchDate

    val imageContainer: FrameLayout
        get() = binding.recentSearchMapImageContainer

    val imageView: ImageView
        get() = binding.recentSearchImage

    val titleView: TextView
        get() = binding.recentSearchTitle

    /**
     * Assigned from the stub in init, so mapView returns it; if map is later set to null, the !!
     * in mapView throws.
     */
    var map: View? = null

    val mapView: View
        get() = map!!

    init {
        AppServiceLocator.ensureInitialized()

        binding.staticImageViewStub.layoutResource = R.layout.item_recent_search_map
        map = binding.staticImageViewStub.inflate()
        map?.isClickable = false
    }

    fun setTitle(text: String?) {
        binding.recentSearchTitle.text = text
    }

    companion object {
        /**
         * Clears any bitmap, shows the placeholder drawable in imageView and hides imageView2.
         */
        fun resetImage(imageView: ImageView, imageView2: View) {
            imageView.setImageBitmap(null)
            imageView.setImageResource(R.drawable.recent_search_view_image_view)
            imageView.visibility = View.VISIBLE
            imageView2.visibility = View.GONE
        }
    }
}
