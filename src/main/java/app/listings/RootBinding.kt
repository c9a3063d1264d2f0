package app.listings

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import it.mivenia.android.ad.domain.model.Ad

/**
 * The row of an ad in the ad's lists: its title over its price and city. The row presents its own
 * ad ([presenter] is the row).
 */
class RootBinding(context: Context) : LinearLayout(context) {

    private val title = TextView(context)
    private val price = TextView(context)
    private val city = TextView(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(price)
        addView(city)
    }

    /** The presenter of the row, the row itself. */
    val presenter: RootBinding
        get() = this

    /** Shows [ad]: its title (its typology when it has none), its price label and its city. */
    fun bindAd(ad: Ad) {
        title.text = ad.title.ifEmpty { ad.tipologia.orEmpty() }
        price.text = ad.prezzoFormattedLabel ?: ad.prezzo_label
        city.text = ad.city
    }
}
