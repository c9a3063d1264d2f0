package app.map.draw

/** Whether the dialog about the missing location is shown. */
sealed interface AlertState

/** The missing location dialog is hidden. */
object HideAlert : AlertState

/** The location is missing: a dialog tells so and closes the screen. */
object ShowAlert : AlertState

/** Whether a back navigation with a result is running. */
sealed interface NavigationState

/** No navigation running. */
object NoNavigationState : NavigationState

/** Going back with a result; the loader is shown meanwhile. */
object BackNavigationState : NavigationState

/** Whether the confirm button is shown. */
sealed interface ConfirmState

/** A center is chosen: the area can be confirmed. */
object ConfirmEnabled : ConfirmState

/** No center chosen yet. */
object NoTravelTimes : ConfirmState

/** The radius of the area, in minutes of travel or in meters. */
sealed interface RadiusState {
    val radius: Int
}

/** The radius in minutes of travel by the chosen mode. */
data class RadiusInMinutes(override val radius: Int) : RadiusState

/** The radius in meters around the center. */
data class RadiusInDistance(override val radius: Int) : RadiusState

/** A one-off event of the travel times screen. */
sealed interface ViewEvent

/** No event to show. */
object ClearError : ViewEvent

/** The area drawn on the map. */
sealed interface DrawnShape

/** Nothing drawn yet. */
object NoShape : DrawnShape

/** An error shown to the user. */
typealias ShowError = Error
