package main

/** A navigation a screen asks its fragment to perform. */
sealed interface NavigateEvent

/** Open [url] in the app that handles it, outside this app's back stack. */
data class NavigateTo(val url: String) : NavigateEvent

/** Open the system settings of the app. */
object NavService : NavigateEvent

/** Leave the screen for the one before it, as a route of the screen's view model. */
object NavigateBack : NavigateEvent, app.navigation.NavigationAction
