/*
 * Draws a node's content, then, only when highlighted, overlays a rounded rectangle in the given
 * color at 0.2 alpha. The inset is converted to pixels and passed to drawRoundRect as a packed
 * pair.
 */
package app.ui.compose

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import colors.Color2
import drawing.DrawOps
import app.concurrency.ActivityNavigator

class HighlightDrawLambda(
    val inset: Float,
    val color: Long,
    val highlighted: Boolean
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(drawScope: ContentDrawScope) {
        // The content is drawn first so that the highlight sits on top of it.
        drawScope.drawContent()
        if (highlighted) {
            val highlightColor: Long = Color2.withAlpha(0.2f, color)
            val padding: Float = drawScope.toPx(inset)
            DrawOps.drawRoundRect(drawScope, highlightColor, ActivityNavigator.packFloats(padding, padding))
        }
    }
}
