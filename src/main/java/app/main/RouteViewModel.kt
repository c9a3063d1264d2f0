package app.main

import androidx.lifecycle.ViewModel
import app.navigation.NavigationAction
import channels.ChannelFactory
import flows.StateFlows

abstract class RouteViewModel : ViewModel() {

    /**
     * Routes are sent with trySend, which never suspends; a send that the channel cannot accept is
     * dropped.
     */
    private val routeChannel = ChannelFactory.create(-1, 6, null)
    val routeFlow = StateFlows.asFlow(routeChannel)

    fun sendRoute(route: NavigationAction) {
        routeChannel.trySend(route)
    }

    /** Same as [sendRoute], under the name the screens' click handlers call it by. */
    open fun sendEvent(route: NavigationAction) = sendRoute(route)

}
