package search.results

import androidx.fragment.app.FragmentActivity
import app.main.ListItemModel
import it.mivenia.android.ad.domain.model.Ad

/*
 * What the activity hosting the search results offers the results screen; the screen finds each
 * on its host and skips the matching work when the host offers none.
 */

/** Told when an ad was saved or removed from the saved ads from the results. */
interface AdActionListener {
    fun onAdSaved(ad: Ad)

    fun onAdRemoved(ad: Ad)
}

/** Shows and hides the search feedback survey over the results. */
interface SearchFeedbackHost {
    fun show(activity: FragmentActivity)

    fun hide()
}

/**
 * Shows a message over the results, such as the confirmation of a hidden ad; [action] runs when
 * its action (the undo) is tapped and [dismiss] when it goes away.
 */
interface ResultsMessageHost {
    fun showMessage(model: ListItemModel, action: Any, dismiss: Any)

    fun hideMessage()
}

/** Moves the host's bottom sheet to a [com.google.android.material.bottomsheet.BottomSheetBehavior] state. */
interface ResultsSheetController {
    fun setState(state: Int)
}
