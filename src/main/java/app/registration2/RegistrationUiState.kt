package app.registration2

import model.StepType

/**
 * State of the registration screen.
 */
interface RegistrationUiState

/**
 * The steps of the registration, in order.
 */
data class StepsState(val steps: ArrayList<StepType>) : RegistrationUiState {

    constructor(steps: List<StepType>) : this(ArrayList(steps))
}

/** The registration goes on outside the app. */
object ExternalNavigation : RegistrationUiState

/** The pager of the registration steps, under the name used by the screen state handler. */
typealias FiltersListState = StepPagerAdapter
