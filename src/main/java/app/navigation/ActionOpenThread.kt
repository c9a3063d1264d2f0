package app.navigation

import app.ads.model.MessagingThread
import app.analytics2.EntryPoint

/**
 * Opens the messaging [thread]: inside the hosting screen when it is embedded, else as a screen of
 * its own; [entryPoint] tells analytics where it was opened from.
 */
data class ActionOpenThread(
    val thread: MessagingThread,
    val entryPoint: EntryPoint?,
) : NavigationAction
