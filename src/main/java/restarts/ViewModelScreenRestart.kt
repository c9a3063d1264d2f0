package restarts

import androidx.compose.runtime.Composer
import app.fragment.MessagingThreadsViewModel
import app.util5.Strings

/**
 * Recomposes a screen built from its view model with the arguments it was last composed with:
 * [Strings.messagingThreadsScreen] for [kind] 8 (the only screen restarted this way).
 */
class ViewModelScreenRestart(
    private val changed: Int,
    private val kind: Int,
    private val viewModel: Any,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            8 -> Strings.messagingThreadsScreen(viewModel as MessagingThreadsViewModel, composer, U.d_2.E(changed or 1))
            else -> throw IllegalArgumentException("No screen restart of kind $kind")
        }
    }
}
