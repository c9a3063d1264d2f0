/*
 * Immutable navigation action that carries a messaging thread and an optional entry point;
 * toString labels it "Thread".
 */
package app.navigation

import app.ads.model.MessagingThread
import app.analytics2.EntryPoint

data class ThreadFilter(
        val thread: MessagingThread,
        val entryPoint: EntryPoint?
) : NavigationAction {

    override fun toString(): String =
            "Thread(thread=" + thread + ", entryPoint=" + entryPoint + ")"
}
