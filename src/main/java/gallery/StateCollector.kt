/*
 * Receives values from two flows and acts by mode. Mode 0 takes navigation actions; any other mode
 * takes gallery states and updates the label.
 */
package gallery

import ad.report.view.ReportImageResultInput
import android.view.View
import app.concurrency.ActivityNavigator
import app.navigation.NavigationAction
import app.navigation.ReportImageAction
import flow.FlowCollector2
import util.ListUtils

internal class StateCollector
    (val fragment: GalleryFragment, val mode: Int) : FlowCollector2
{
    override suspend fun emit(value: Any?){
        when (mode) {
            0 -> {
                val action = value as NavigationAction

                // Only a report-image action does anything: it opens the report screen for a
                // result through the fragment's launcher, and other actions are ignored.
                when (action) {
                    is ReportImageAction -> {
                        val input = ReportImageResultInput(action.adInfo, action.imageUrl, action.tagId)
                        val activity = fragment.requireActivity()
                        ActivityNavigator.launchForResult(fragment.orientationLauncher, input, activity)
                    }
                    else -> {}
                }
            }
            else -> {
                val state = value as GalleryState
                val labelView = fragment.binding.labelText
                val labels = state.labels
                val position = state.currentPosition
                val label = ListUtils.itemOrNull(position, labels) as String?
                labelView.text = label ?: ""
                val visibleLabel = (ListUtils.itemOrNull(position, state.labels) as String?) ?: ""
                // The label shows only when the entry at the current position is non-empty. A null
                // or empty entry, such as "" at position 1 of ["a", ""], leaves empty text and
                // hides the view.
                labelView.visibility = if (visibleLabel.length > 0) View.VISIBLE else View.GONE
            }
        }
    }
}
