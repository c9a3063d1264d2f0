package app.filter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.search.SearchModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import it.mivenia.android.core.databinding.ChannelSender
import java.util.WeakHashMap

/**
 * The saved-search part of each search card, added below the card's own views the first time the
 * searches adapter reads one of its views.
 */
private val savedSearchCards = WeakHashMap<ChannelSender, SavedSearchCardBinding>()

/** The saved-search part of this card, inflated into the card on first use. */
val ChannelSender.savedSearchCard: SavedSearchCardBinding
    get() = savedSearchCards.getOrPut(this) {
        SavedSearchCardBinding.inflate(LayoutInflater.from(root.context), root, true)
    }

val ChannelSender.pillsView: SearchPillsView get() = savedSearchCard.pillsView
val ChannelSender.actionFab: FloatingActionButton get() = savedSearchCard.actionFab
val ChannelSender.alertsDivider: View get() = savedSearchCard.alertsDivider
val ChannelSender.alertContainer: LinearLayout get() = savedSearchCard.alertContainer
val ChannelSender.alertLabel: TextView get() = savedSearchCard.alertLabel
val ChannelSender.eligibilityContainer: LinearLayout get() = savedSearchCard.eligibilityContainer
val ChannelSender.eligibilityLabel: TextView get() = savedSearchCard.eligibilityLabel
val ChannelSender.eligibilityIcon: ImageView get() = savedSearchCard.eligibilityIcon
val ChannelSender.newAdsContainer: NewAdsRow get() = NewAdsRow(savedSearchCard.newAdsContainer)
val ChannelSender.newAdsLabel: TextView get() = savedSearchCard.newAdsLabel

/**
 * Shows the map preview of [search] once the card has its size. A listed search carries no map of
 * its own, so the card shows the placeholder image over the map.
 */
fun RecentSearchView.loadMap(@Suppress("UNUSED_PARAMETER") search: SearchModel) {
    imageContainer.visibility = View.VISIBLE
    RecentSearchView.resetImage(imageView, mapView)
}

/**
 * The new-ads row of a saved search card: its visibility, and its views looked up by id, which
 * the row must hold (a missing one fails).
 */
class NewAdsRow(val layout: LinearLayout) {

    var visibility: Int
        get() = layout.visibility
        set(value) {
            layout.visibility = value
        }

    fun <T : View> findViewById(id: Int): T = layout.requireViewById(id)
}
