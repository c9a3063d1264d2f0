// The layout node's semantics and children are internal to Compose UI.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package Im

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.unit.Density

/*
 * Compose members under the getter-style names the helpers of [ActivityIntents] call them by.
 */

/** The collapsed semantics of the node, or null when it has none. */
fun LayoutNode.getSemanticsConfig(): SemanticsConfiguration? = collapsedSemantics

/** The children of the node, in drawing order. */
fun LayoutNode.getChildren(): Any = W.MutableVectorList(children)

/** The measured width of the node, in pixels. */
fun LayoutNode.getWidth(): Int = width

/** The measured height of the node, in pixels. */
fun LayoutNode.getHeight(): Int = height

/** The properties set on the semantics, by key. */
val SemanticsConfiguration.props: Map<SemanticsPropertyKey<*>, Any?>
    get() = associate { it.key to it.value }

/** The size packed into one long: width in the high 32 bits, height in the low 32. */
fun LayoutCoordinates.getSize(): Long =
    (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)

/** The user's font scale. */
fun Density.getFontScale(): Float = fontScale

/** The packed value of the color the producer gives now. */
fun ColorProducer.produce(): ULong = invoke().value

/** Whether the composer may skip the current group. */
fun Composer.isSkipping(): Boolean = skipping

/** Whether the default values of the group have to be computed again. */
fun Composer.isDefaultsInvalid(): Boolean = defaultsInvalid

/** Closes a node group when [isNode], otherwise a replace group. */
fun Composer.end(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}

/** The block that recomposes the group; setting it registers the block with the scope. */
var ScopeUpdateScope.block: ((Composer, Int) -> Unit)?
    get() = null
    set(value) {
        if (value != null) updateScope(value)
    }

/** The packed primary text colour of the theme. */
fun theme.AppColors.primaryText(): Long = textPrimary()

/** The packed secondary text colour of the theme. */
fun theme.AppColors.secondaryText(): Long = textSecondary()

/** The body text style of the theme. */
val app.typography.AppTypography.body: androidx.compose.ui.text.TextStyle
    get() = styles.body

/** The size of the area the scope draws into. */
fun androidx.compose.ui.graphics.drawscope.DrawScope.getSize(): androidx.compose.ui.geometry.Size = size

/** Provides [value] to [content], a composable lambda, while composing it in [composer]. */
fun U.ComposeUpdater.provide(
    value: androidx.compose.runtime.ProvidedValue<*>,
    content: composable.ComposableLambda,
    composer: Composer,
    changed: Int,
) {
    @Suppress("UNCHECKED_CAST")
    U.d_2.a(value, content as Function2<Composer, Int, Unit>, composer, changed)
}
