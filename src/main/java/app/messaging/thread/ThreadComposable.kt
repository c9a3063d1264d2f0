/*
 * Builds composable content whose shape is picked by kind. Kind 0 emits a layout node that fills
 * its parent and draws the ImageVector in content at icon size, tinted with the theme icon color.
 * Any other kind treats content as an action and passes it to a_2.b when enabled or to a_2.a when
 * not. Both branches skip their body when the low two bits of changed equal 2 and the composer
 * reports skipping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.messaging.thread

import R.k0_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import dimens.Dimens
import io.sentry.config.a_2
import theme.LocalAppColors

class ThreadComposable(
    private val enabled: Boolean,
    private val kind: Int,
    private val content: Any?,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // skipToGroupEnd reuses the previous output for this group instead of re-emitting
                // the node.
                if ((changed and 0x3) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                    // Box node filling its parent, with the icon in its center
                    val modifier = Modifier
                    val fillModifier = c_2.c
                    // Center alignment, with the second argument false.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    // Composed modifiers are resolved against this composer before being set on
                    // the node.
                    val materialized = composer.materializeModifier(fillModifier)
                    val factory = ComposeUiNode.Constructor
                    // startReusableNode must be paired with endNode below. createNode runs on
                    // first insertion, while useNode reuses the existing node on recomposition.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Each Updater.set applies its setter when inserting or when the value differs
                    // from the one stored, so unchanged properties are not reapplied.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Full opacity when enabled, 0.6 when disabled.
                    val iconModifier = c_2.g(modifier, Dimens.iconSize).alpha(if (enabled) 1.0f else 0.6f)
                    // Reads the nearest provided LocalAppColors, so the tint follows the
                    // surrounding theme.
                    val tint = composer.consume(LocalAppColors).iconColor
                    // For kind 0, content must be an ImageVector or this cast throws.
                    k0_2.b(content as ImageVector, null, iconModifier, tint, composer, 48, 0)
                    composer.endNode()
                }
            }

            else -> {
                if ((changed and 0x3) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                    // For kinds other than 0, content must be a () -> Unit; the cast is unchecked
                    // at runtime.
                    val action = content as () -> Unit
                    if (enabled) {
                        // Each branch has its own replace-group key, so toggling enabled replaces
                        // the group instead of reusing the other branch's slots.
                        composer.startReplaceGroup(-1505557713)
                        a_2.b(action, composer, 0x0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1505484336)
                        a_2.a(action, composer, 0x0)
                        composer.endReplaceGroup()
                    }
                }
            }
        }
    }
}
