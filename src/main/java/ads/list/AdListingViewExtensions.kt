package ads.list

import android.os.Parcelable
import androidx.core.view.isVisible
import app.advertiser.AdvertiserActions
import it.mivenia.android.ad.detail.summary.presentation.AdDetailInfoView
import it.mivenia.android.ad.detail.summary.presentation.DetailInfo
import it.mivenia.android.search.results.presentation.SearchResultsContactButtonsLayout
import it.mivenia.android.widget.AnimatedCheckableFloatingActionButton

/*
 * The calls the ad card makes on the views of its binding.
 */

/**
 * Marks the save button checked, playing its animation; with [forceHide] the button is hidden as
 * well.
 */
fun AnimatedCheckableFloatingActionButton.markChecked(forceHide: Boolean) {
    isChecked = true
    if (forceHide) {
        isVisible = false
    }
}

/** Marks the save button unchecked, jumping to its unchecked frame. */
fun AnimatedCheckableFloatingActionButton.markUnchecked() {
    isChecked = false
}

/** Sets the listener the contact buttons report their clicks to. */
fun SearchResultsContactButtonsLayout.setOnContactItemClickListener(listener: AdvertiserActions?) {
    onContactItemClickListener = listener
}

/**
 * Sets a listing card as the listener of its contact buttons: call opens the advertiser's call
 * sheet, visit books a visit, message writes to the advertiser (the existing chat or the contact
 * form).
 */
fun SearchResultsContactButtonsLayout.setOnContactItemClickListener(listener: AdListingActions?) {
    onContactItemClickListener = listener?.let {
        object : AdvertiserActions {
            override fun onBack() = it.callAdvertiser()
            override fun onRetry() = it.bookAdvertiser()
            override fun onDismiss() {}
            override fun onClose() = it.messageAdvertiser()
        }
    }
}

/** Shows the contact buttons that the messages state allows. */
fun SearchResultsContactButtonsLayout.setButtonsVisibilityState(state: Int) {
    buttonsVisibilityState = state
}

/** Shows the ad's main features; items that are not feature details are left out. */
fun AdDetailInfoView.submitDetails(details: List<Parcelable>) {
    setDetailInfos(details.filterIsInstance<DetailInfo>())
}
