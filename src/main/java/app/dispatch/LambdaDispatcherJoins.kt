package app.dispatch

import android.animation.Animator
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.SavedStateHandle
import app.ui.binding.GalleryViewBinding
import gallery.GalleryMarker
import app.note.NoteFragment
import app.note.NoteResultInputParams
import app.picker.PickerFragment
import ad.detail.CoWorkings
import adlist.AdListItem
import app.callbacks.ReferenceDispatcher
import app.helpers.CountryHelper
import appcontext.ContextRepository
import com.fenrorix.android.FenroRixApplication
import config.RemoteConfig
import app.mapsearch.AdsCarouselAdapter
import app.ui.binding.ListingMapBinding
import app.ui.controls.GalleryImageSelectedListener
import immo.ui.ImmoController
import it.mivenia.android.widget.GalleryCounterView
import it.mivenia.android.widget.ListingViewMap
import it.mivenia.android.widget.OverFlowLayout
import search2.KotlinFiltersRuntimeEnvironment
import it.mivenia.android.media.gallery.GalleryView

/*
 * Members that [LambdaDispatcher]'s branches read under other names than the classes declare.
 */

/** The parameters the note screen was opened with (the "arg_note_params" argument). */
internal fun NoteFragment.resultsArgs(): NoteResultInputParams = getParams()

/** Writes the picker's arguments into [savedStateHandle], before the view model reads them. */
internal fun PickerFragment.bindSavedState(savedStateHandle: SavedStateHandle) = bindArguments(savedStateHandle)

/** The backgrounds run in reverse order in a right-to-left layout. */
internal val ImmoController.reverseOrder: Boolean
    get() = isRtl

/** Selects the page at [position], scrolling the thumbnails to it. */
internal fun GalleryView.showPage(position: Int, smoothScroll: Boolean) = scrollToItem(position, smoothScroll)

/** The running fade of the gallery's overlay, if any. */
internal var GalleryView.overlayAnimator: Animator?
    get() = zoomAnimator
    set(value) {
        zoomAnimator = value
    }

/** Those told about the gallery's zoom. */
internal val GalleryView.listeners: ArrayList<GalleryMarker>
    get() = onItemZoomListeners

/** The top of the gallery's overlay: the items counter. */
internal val GalleryViewBinding.header: View
    get() = galleryItemsCounter

/** The bottom of the gallery's overlay: the thumbnails. */
internal val GalleryViewBinding.footer: View
    get() = galleryPhotoList

/** Shows the action bar when [visible], else hides it. */
internal fun ActionBar.q(visible: Boolean) {
    if (visible) show() else hide()
}

/** The card's page indicator: the gallery counter. */
internal val ListingMapBinding.indicator: GalleryCounterView
    get() = galleryCounter

/** Marks the page at [index] as the current one. */
internal fun GalleryCounterView.select(index: Int) = selectPosition(index)

/** The gallery page the card shows; kept as the position the card opens on when bound again. */
internal var ListingViewMap.selectedIndex: Int
    get() = initialPosition
    set(value) {
        initialPosition = value
    }

/** Told when the user pages the card's gallery. */
internal val ListingViewMap.pageListener: GalleryImageSelectedListener?
    get() = onGalleryImageSelectedListener

/** The ad at [position] of the carousel, or null when there is none. */
internal fun AdsCarouselAdapter.getItem(position: Int): AdListItem? = getItemOrNull(position)

/** Runs when the user pages the gallery of [item]'s card to a page; reported as a gallery click. */
internal val AdsCarouselAdapter.onCardSelected: (AdListItem, Int) -> Unit
    get() = { item, _ -> onGalleryClick(item) }

/**
 * Whether [child] fits in [layout]'s width, measured without the padding; the layout moves a
 * child that does not fit to the overflow.
 */
internal fun OverFlowLayout.Companion.fitsChild(layout: OverFlowLayout, child: View): Boolean =
    child.measuredWidth <= layout.width - layout.paddingLeft - layout.paddingRight

/** Stores [language] as the app's language. */
internal fun ContextRepository.setLanguage(language: String) = CountryHelper(appContext).updateLanguage(language)

/** The remote configuration of the app's flavour. */
internal fun FenroRixApplication.flavorConfig(): RemoteConfig = RemoteConfig()

/** Told the coworking space (an [it.mivenia.android.ad.domain.model.Ad]) the user tapped. */
internal val CoWorkings.onCoworkingClick: ReferenceDispatcher
    get() = onItemClick

/**
 * Applies the group selections of a selection screen: the filter of each pair's key takes the
 * pair's value (the chosen ids joined by commas). Returns whether any filter changed.
 */
internal fun KotlinFiltersRuntimeEnvironment.applyValues(values: List<Pair<String, String>>): Boolean {
    var updated = false
    for ((key, value) in values) {
        updated = runtime.applyParams(mapOf("key" to key, "value0" to value)) || updated
    }
    return updated
}
