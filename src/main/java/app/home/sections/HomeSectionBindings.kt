package app.home.sections

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdDetailLayoutBinding
import app.ui.binding.PolymorphicBinding
import com.google.android.material.card.MaterialCardView

// The views of the home sections, read from the shared bindings in the slots each home layout
// fills (see HomeSectionsAdapter.onCreateViewHolder).

/** Kind 7, the search modes carousel: its title, held in itemView. */
val PolymorphicBinding.title: TextView
    get() = itemView as TextView

/** Kind 7, the search modes carousel: the list of search modes, held in extra. */
val PolymorphicBinding.list: RecyclerView
    get() = extra as RecyclerView

/** Kind 3, the home card: its title, held in includedBinding. */
val AdDetailLayoutBinding.title: TextView
    get() = includedBinding as TextView

/** Kind 3, the home card: its icon, held in rootView. */
val AdDetailLayoutBinding.icon: ImageView
    get() = rootView as ImageView

/** Kind 3, the home card: the badge on it, held in extraView. */
val AdDetailLayoutBinding.badge: TextView
    get() = extraView as TextView

/** Kind 3, the home card: the label under the title, held in mediaSectionView. */
val AdDetailLayoutBinding.label: TextView
    get() = mediaSectionView as TextView

/** Kind 3, the home card: its description, held in textView. */
val AdDetailLayoutBinding.description: TextView
    get() = textView

/** Kind 3, the home card: the card that takes the clicks, held in summaryView. */
val AdDetailLayoutBinding.card: MaterialCardView
    get() = summaryView as MaterialCardView

/**
 * Shows the searches of a home card in [this] adapter: the whole list is replaced when [reset] is
 * set, otherwise the searches are appended.
 */
internal fun app.filter.SearchesAdapter.setItems(searches: List<search4.SavedSearch2>, reset: Boolean) {
    submitSearches(searches.filterIsInstance<app.search.SearchModel>(), reset)
}

/**
 * The click listener of the loading card of [holder]: a tap on the card is told to the card's
 * handler ([CardViewHolder.onCardClick]).
 */
internal fun ClickHandler(holder: CardViewHolder, item: app.home.model.LoadingItem): app.filter.ClickHandler =
    app.filter.ClickHandler(cards.ActionCard(holder.onCardClick), item)
