package app.registration2

import model.StepType
import state.RegistrationStep

/**
 * State of the registration screen.
 */
interface RegistrationUiState

/**
 * The steps of the registration, in order.
 */
data class StepsState(val steps: ArrayList<StepType>) : RegistrationUiState {

    constructor(steps: List<RegistrationStep>) : this(steps.toStepTypes())
}

/** The pager's step types of these registration steps, in the same order. */
fun List<RegistrationStep>.toStepTypes(): ArrayList<StepType> =
    mapTo(ArrayList(size)) { StepType.entries[it.ordinal] }

/** The registration goes on outside the app. */
object ExternalNavigation : RegistrationUiState

/** The pager of the registration steps, under the name used by the screen state handler. */
typealias FiltersListState = StepPagerAdapter
