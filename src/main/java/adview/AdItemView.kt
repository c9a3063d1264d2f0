package adview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import it.mivenia.android.ad.domain.model.Ad

/**
 * The card of one ad in a carousel of ads (the similar ads of the ad detail): the price, the
 * title and the place of the ad, in [card].
 */
class AdItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The ad's texts, one under the other. */
    class Card(context: Context) : LinearLayout(context) {
        val priceView = TextView(context)
        val titleView = TextView(context)
        val placeView = TextView(context)

        init {
            orientation = VERTICAL
            addView(priceView)
            addView(titleView)
            addView(placeView)
        }

        /** Shows [ad]: a missing price or place leaves its line empty. */
        fun bind(ad: Ad) {
            priceView.text = ad.prezzo_formatted_label.orEmpty()
            titleView.text = ad.title
            placeView.text = ad.city.orEmpty()
        }
    }

    val card = Card(context)

    init {
        addView(card)
    }
}
