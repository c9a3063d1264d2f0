package app.registration2

import model.StepType
import state.RegistrationStep

/**
 * State of the registration screen: the registration states the step pages render.
 */
typealias RegistrationUiState = RegistrationState

/**
 * The index of the pager page that [this] state belongs to; a state of no page (the step list, an
 * outside navigation) reads as the first page.
 */
val RegistrationState.currentStep: Int
    get() = when (this) {
        is OnEmailPage -> indexPage
        is OnUserPage -> indexPage
        is OnPhonePage -> indexPage
        is OnPasswordPage -> indexPage
        is EmailPageState -> userLogin
        is UserPageState -> userLogin
        is PhonePageState -> userLogin
        is PasswordPageState -> userLogin
        is ErrorState -> page
        else -> 0
    }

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
