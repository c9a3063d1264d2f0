package base

import app.navigation.NavigationAction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** Key under which a view model keeps its [ViewModelEvents]. */
private const val EVENTS_KEY = "base.ViewModelEvents"

/**
 * The one-off navigation events of a view model, kept until the screen collects them and closed
 * with the view model.
 */
class ViewModelEvents : AutoCloseable {

    val channel = Channel<NavigationAction>(Channel.BUFFERED)

    override fun close() {
        channel.close()
    }
}

private fun BaseViewModel.viewModelEvents(): ViewModelEvents =
    getCloseable(EVENTS_KEY) ?: ViewModelEvents().also { addCloseable(EVENTS_KEY, it) }

/**
 * Sends [event] to the screen; events sent while no screen collects them wait for the next one.
 */
fun BaseViewModel.sendEvent(event: NavigationAction) {
    viewModelEvents().channel.trySend(event)
}

/** The events sent with [sendEvent], each delivered to one collector. */
val BaseViewModel.navigationEvents: Flow<NavigationAction>
    get() = viewModelEvents().channel.receiveAsFlow()
