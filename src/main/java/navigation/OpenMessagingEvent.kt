package navigation

import app.ads.model.MessagingThread
import app.analytics2.EntryPoint

/**
 * Opens the messaging [thread], reached from [entryPoint].
 */
data class OpenMessagingEvent(
    val thread: MessagingThread,
    val entryPoint: EntryPoint,
) : app.navigation.NavigationAction
