package it.mivenia.android.widget

import androidx.core.view.ViewCompat
import app.ui.binding.ListingMapBinding
import it.mivenia.android.R
import it.mivenia.android.ad.detail.summary.presentation.AdDetailInfoView

// Views of the listing card over the map that its binding does not hold, under the names the card
// reads them by.

/** The button that saves the listing, an animated check box. */
internal val ListingMapBinding.saveButton: AnimatedCheckBoxButton
    get() = ViewCompat.requireViewById(root, R.id.save_button)

/** The row of the listing's main features (rooms, surface and the like). */
internal val ListingMapBinding.detailInfoView: AdDetailInfoView
    get() = ViewCompat.requireViewById(root, R.id.detail_info_view)

/** Checks the button, playing its animation when [animated] (and the view is shown). */
internal fun AnimatedCheckBoxButton.check(animated: Boolean) = animateChecked(animated)

/** The frame the button's animation shows while unchecked. */
internal val AnimatedCheckBoxButton.startFrame: Int
    get() = uncheckedFrame
