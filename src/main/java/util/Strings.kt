package util

import androidx.compose.runtime.Composer
import app.fragment.MessagingThreadsViewModel

/**
 * Small list helpers and the messaging threads screen, for the search screens' action handlers.
 */
object Strings {

    /** A list holding [value] alone. */
    @JvmStatic
    fun <T> singletonList(value: T): List<T> = listOf(value)

    /** The messaging threads screen of [viewModel], as [app.util5.Strings.messagingThreadsScreen]. */
    @JvmStatic
    fun threadsContent(viewModel: MessagingThreadsViewModel, composer: Composer, changed: Int) =
        app.util5.Strings.messagingThreadsScreen(viewModel, composer, changed)
}
