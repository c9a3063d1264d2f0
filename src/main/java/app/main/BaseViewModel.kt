package app.main

import app.navigation.NavigationAction

/**
 * View model of a screen that receives navigation actions through its route flow.
 */
abstract class BaseViewModel : RouteViewModel() {

    /** Sends [action] to the screen through the route flow. */
    fun sendAction(action: NavigationAction) {
        sendRoute(action)
    }
}
