// The offset provider of the selection handles is internal to Compose foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package C

import androidx.compose.runtime.Composer
import Im.ActivityIntents

/**
 * Recomposes a handle popup with the arguments it was last composed with; [kind] tells the popups
 * of the generated code apart, and 5 is the selection handle popup.
 */
class PopupRestart(
    private val offsetProvider: Q.Shape,
    private val alignment: androidx.compose.ui.Alignment,
    private val content: composable.ComposableLambda,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        ActivityIntents.HandlePopup(offsetProvider, alignment, content, composer, U.d_2.E(changed or 1))
    }
}
