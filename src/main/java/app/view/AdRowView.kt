package app.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ui.binding.AdDetailSummaryBinding
import app.ui.binding.AdDocRowBinding
import app.wrapper.TargetWrapper
import it.mivenia.android.widget.DiscountedPriceView

/**
 * A row of the ad's lists, with its views laid out in code; [kind] picks the row. Kind 0: a
 * document of the ad, its icon, title and type ([AdDocRowBinding]). Kind 1: an ad summary, its
 * picture, price badge, discounted price, title, floor and the details (rooms and surface)
 * ([AdDetailSummaryBinding]).
 */
class AdRowView(context: Context, val kind: Int) : LinearLayout(context) {

    /** The row's views, an [AdDocRowBinding] (kind 0) or an [AdDetailSummaryBinding] (kind 1). */
    val binding: ViewBinding

    /** The presenter of the row; its view is this row. */
    val presenter: TargetWrapper = TargetWrapper(this)

    private val image: ImageView = ImageView(context)
    private val rooms: TextView = TextView(context)
    private val surface: TextView = TextView(context)
    private val details: LinearLayout = LinearLayout(context)

    init {
        orientation = HORIZONTAL
        addView(image)
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        binding = if (kind == 0) {
            val title = TextView(context)
            val type = TextView(context)
            texts.addView(title)
            texts.addView(type)
            AdDocRowBinding(this, image, title, type)
        } else {
            val badge = TextView(context)
            val priceView = DiscountedPriceView(context)
            val title = TextView(context)
            val subtitle = TextView(context)
            details.orientation = HORIZONTAL
            details.addView(rooms)
            details.addView(surface)
            texts.addView(badge)
            texts.addView(priceView)
            texts.addView(title)
            texts.addView(subtitle)
            texts.addView(details)
            AdDetailSummaryBinding(this, priceView, title, texts, subtitle, image, badge, rooms, surface)
        }
    }

    /** Loads the picture at [url] into the row's image, through the shared image requests. */
    fun showImage(url: String) {
        val imageRequestQueue: g3.n_2 = g3.a_2.a(image.context)
        val imageRequestBuilder = q3.h_2(image.context)
        imageRequestBuilder.c = url
        imageRequestBuilder.f(image)
        imageRequestQueue.b(imageRequestBuilder.a())
    }

    /** Hides the details (rooms and surface), for an ad that has none. */
    fun hideDetails() {
        details.visibility = View.GONE
    }

    /** Empties the details and shows their row again, before new ones are set. */
    fun clear() {
        rooms.text = null
        surface.text = null
        details.visibility = View.VISIBLE
    }

    fun setRooms(rooms: String?) {
        this.rooms.text = rooms
    }

    fun setSurface(surface: String?) {
        this.surface.text = surface
    }
}
