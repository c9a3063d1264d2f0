package ad.detail

import app.map.draw.DrawAroundPointOnMapFragment
import app.map.draw.TravelTimesViewModel
import app.map.draw.done
import draw.DrawAction

/** The state of the draw-around-a-point screen. */
internal fun DrawAroundPointOnMapFragment.getDrawViewModel(): TravelTimesViewModel = drawViewModel

/**
 * The draw screen's input of [DrawAction]s: setting [value] to [DrawAction.Confirm] confirms the
 * drawn area, as the screen's done button does.
 */
internal class DrawActionInput(private val viewModel: TravelTimesViewModel) {
    var value: DrawAction? = null
        set(action) {
            field = action
            if (action == DrawAction.Confirm) {
                viewModel.done()
            }
        }
}

/** Where the draw screen takes its [DrawAction]s. */
internal val TravelTimesViewModel.mapPresenter: DrawActionInput
    get() = DrawActionInput(this)
