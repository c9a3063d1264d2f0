/*
 * Keeps the arguments of one Strings.popup call so that invoke can run the call again with them.
 */
package content

import androidx.compose.runtime.Composer
import app.util5.Strings
import lambdas.ComposableBlock
import popup.PopupOptions

/** Recomposes [Strings.popup] with the arguments it was last composed with. */
class PopupRestart(
    private val onDismissRequest: (() -> Unit)?,
    private val properties: PopupOptions?,
    private val content: ComposableBlock,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The Int passed in is ignored. The stored changed flags, with their lowest bit set, go
     * through U.d_2.E.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        Strings.popup(onDismissRequest, properties, content, composer, U.d_2.E(changed or 1), defaults)
    }
}
