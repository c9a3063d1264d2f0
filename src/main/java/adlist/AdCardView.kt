package adlist

import android.widget.Checkable
import databinding.AdListingViewBinding

/**
 * An ad card of an ads list, the list's row: the list flips its heart and hide button on the card
 * laid out at an adapter position when the ad is saved or hidden.
 */
typealias AdCardView = ads.list.AdListingView

/** The card's heart, its save button. */
val AdListingViewBinding.favoriteToggle: Checkable
    get() = addToRenveLioActionBtn

/** The card's hide button. */
val AdListingViewBinding.hideToggle: Checkable
    get() = callAdvertiserActionBtn

/** Whether the toggle is checked. */
val Checkable.checked: Boolean
    get() = isChecked

/** Marks the ad saved or not; the heart plays its animation when checked, whatever [animate]. */
fun AdCardView.setFavorite(favorite: Boolean, animate: Boolean) = showCallAdvertiserButton(favorite, false)

/** Marks the ad hidden or not. */
fun AdCardView.setHidden(hidden: Boolean) = setAutoCallButtonChecked(hidden)
