/*
 * The body of a composable slot that renders AreaShape for a FeedbackState and skips that work
 * when Compose reports the state unchanged.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import app.geo.AreaShape
import feedback.FeedbackState

object ComposeSlotLambda : Function3<FeedbackState, Composer, Int, Unit> {
    override fun invoke(state: FeedbackState, composer: Composer, changed: Int) {
        var changedFlags: Int = changed
        // 4 marks the argument as changed, 2 as unchanged
        if ((changedFlags and 6) == 0) {
            changedFlags = changedFlags or if (composer.changed(state)) 4 else 2
        }
        // Skipping needs the masked flags to equal 18, which includes the unchanged bit 2, and the
        // composer must allow skipping.
        if ((changedFlags and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the state's own change bits (mask 14) are passed on.
            AreaShape.render(state, null, null, composer, changedFlags and 14)
        }
    }
}
