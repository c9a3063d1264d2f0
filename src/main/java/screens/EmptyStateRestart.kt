/*
 * Keeps the arguments of one Strings.emptyStateSection call; invoking it as a (Composer, Int)
 * function repeats that call on the given composer.
 */
package screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util5.Strings
import messaging.EmptyStateConfig

/** Recomposes [Strings.emptyStateSection] with the arguments it was last composed with. */
class EmptyStateRestart(
    private val config: EmptyStateConfig,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        // Ignores the passed int and forwards the stored changed value with its lowest bit set.
        Strings.emptyStateSection(config, onPrimaryClick, onSecondaryClick, modifier, composer, U.d_2.E(changed or 1))
    }
}
