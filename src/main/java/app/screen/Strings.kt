package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.fragment.MessagingThreadsViewModel

/**
 * The messaging screens, for the fragments that compose them.
 */
object Strings {

    /** The messaging threads screen of [viewModel]; see [util.Strings.threadsContent]. */
    @Composable
    fun Screen(viewModel: MessagingThreadsViewModel) {
        util.Strings.threadsContent(viewModel, currentComposer, 0)
    }
}
