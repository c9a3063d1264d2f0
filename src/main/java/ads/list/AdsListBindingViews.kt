package ads.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdSearchFilterBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import it.mivenia.android.R
import it.mivenia.android.ad.collection.presentation.AdListView
import it.mivenia.android.core.databinding.FragmentAdsListBinding
import it.mivenia.android.core.databinding.LayoutAdvListNewBinding
import it.mivenia.android.widget.ExtendedScrollFloatingActionButton
import it.mivenia.android.widget.HorizontalChipFiltersView
import ui.filters.ChipFilter

/*
 * The views of the ads list screen (fragment_ads_list) that the screen reads beyond those
 * [FragmentAdsListBinding] holds, looked up under the binding's root on each read.
 */

/** The sheet with the ads list (the included layout_adv_list_new). */
val FragmentAdsListBinding.advListNew: LayoutAdvListNewBinding
    get() = LayoutAdvListNewBinding.bind(root.findViewById(R.id.adv_list_new))

/** The button that opens the filters of the list. */
val FragmentAdsListBinding.filterFab: ExtendedScrollFloatingActionButton
    get() = root.requireViewById(R.id.filter_fab)

/** The button that adds the listed ads to a collection; [FragmentAdsListBinding.addToCollectionWrapper] follows it. */
val FragmentAdsListBinding.addToCollection: ExtendedScrollFloatingActionButton
    get() = root.requireViewById(R.id.add_to_collection)

/** The row of filter chips above the list. */
val FragmentAdsListBinding.searchBar: HorizontalChipFiltersView
    get() = root.requireViewById(R.id.searchBar)

/** The view under the toolbar whose top margin follows the toolbar container's height. */
val FragmentAdsListBinding.toolbarView: View
    get() = root.requireViewById(R.id.toolbar_view)

/** The sheet with the ads list under the name the state collector reads it by; same as [advListNew]. */
val FragmentAdsListBinding.listContainer: LayoutAdvListNewBinding
    get() = advListNew

/** The button that switches between the filters and the list; same as [filterFab]. */
val FragmentAdsListBinding.fabMap: ExtendedScrollFloatingActionButton
    get() = filterFab

/** The button of the list's current action (saving a collection, showing the map); same as [addToCollection]. */
val FragmentAdsListBinding.fabAction: ExtendedScrollFloatingActionButton
    get() = addToCollection

/** The row of filter chips; same as [searchBar]. */
val FragmentAdsListBinding.chipFilters: HorizontalChipFiltersView
    get() = searchBar

/** Runs one of the button's motions: 0 extends it, 1 shrinks it, 2 shows it and 3 hides it. */
fun ExtendedScrollFloatingActionButton.performMotion(motion: Int) {
    k(motion)
}

/** The layout of the list's title; same as [AdListView.collectionTitleLayout]. */
fun AdListView.getCollectionTitleLayout(): ConstraintLayout = collectionTitleLayout

/** The list of ads of the ads list view's layout; same as [AdSearchFilterBinding.adsView]. */
val AdSearchFilterBinding.recyclerView: RecyclerView
    get() = adsView

/** The progress shown over the ads list view's layout; same as [AdSearchFilterBinding.progressView]. */
val AdSearchFilterBinding.progressContainer: View
    get() = progressView

/** The list of ads of the view; same as [AdListView.adsView]. */
fun AdListView.getAdsView(): RecyclerView = adsView

/** The button that switches to the map; same as [AdListView.mapButton]. */
fun AdListView.getMapButton(): MaterialButton = mapButton

/** The button that deletes the shown collection; same as [AdListView.deleteCollectionButton]. */
fun AdListView.getDeleteCollectionButton(): MaterialButton = deleteCollectionButton

/** The name of the shown list; same as [AdListView.adsListName]. */
fun AdListView.getAdsListName(): TextView = adsListName

/** The group holding the row's filter chips. */
val HorizontalChipFiltersView.chipGroup: ChipGroup
    get() = findChipGroup(this) ?: throw IllegalStateException("The chip filters row has no chip group")

private fun findChipGroup(view: View): ChipGroup? {
    if (view is ChipGroup) return view
    if (view is ViewGroup) {
        for (index in 0 until view.childCount) {
            findChipGroup(view.getChildAt(index))?.let { return it }
        }
    }
    return null
}

/**
 * Marks the chip of the filter [filterId] active, so it shows as chosen; chips carry their filter's
 * id as tag. An id with no chip marks none.
 */
fun HorizontalChipFiltersView.setActiveFilter(filterId: String) {
    val chip = chipGroup.findViewWithTag<View>(filterId) ?: return
    chip.isActivated = true
    if (chip is Chip && chip.isCheckable) chip.isChecked = true
}

/** Reports chip clicks to [listener], a handler written for any value; its result is dropped. */
fun HorizontalChipFiltersView.setOnFilterClickListener(listener: (Any?) -> Any?) {
    setOnFilterClickListener { filter: ChipFilter -> listener(filter) }
}
