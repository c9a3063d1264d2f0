package app.ui.controls

import android.view.View
import androidx.viewbinding.ViewBinding
import it.mivenia.android.R
import zone2.SelectLocalityFragment
import zone2.ZoneViewModel
import zone2.loadZones

/*
 * The calls the bottom sheet callbacks make on the locality screen, under the names they use.
 */

/** The height of the area the locality sheet slides in: the sheet's parent, else the screen's view. */
internal val SelectLocalityFragment.parentHeight: Int
    get() = (binding.bottomSheet.root.parent as? View)?.height ?: view?.height ?: 0

/** The header of a bottom sheet: its view with the header id, else the whole sheet. */
internal val ViewBinding.header: View
    get() = root.findViewById(R.id.header) ?: root

/**
 * Loads the zones of the locality again; with [showLoading] the list shows its progress until they
 * are back.
 */
internal fun ZoneViewModel.reloadResults(showLoading: Boolean) {
    if (showLoading) updateGeneralState(isLoading = true)
    loadZones()
}

/** Publishes a settled sheet or list [state] to the views that follow it. */
internal fun androidx.lifecycle.MutableLiveData<Int>.setState(state: Int) {
    value = state
}
