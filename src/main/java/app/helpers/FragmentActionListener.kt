package app.helpers

import android.view.View
import app.bridge.ZonePolygonsFragment

/**
 * Click listener of the metro map's snack bar actions; [action] picks what a tap does: 1
 * dismisses the network error and forgets it, anything else reloads the stations of the chosen
 * location.
 */
class FragmentActionListener(
    private val fragment: ZonePolygonsFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            1 -> {
                fragment.snackbar?.snackbar?.dismiss()
                fragment.snackbar = null
            }
            else -> fragment.viewModel.refreshAvailableStations()
        }
    }
}
