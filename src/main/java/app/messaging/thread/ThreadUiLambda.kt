/*
 * Bundles four Compose content lambdas into one Function3 class chosen by kind, exposed as shared
 * instances in the companion object. Kinds 0 to 2 cast their arguments to a scope, the Composer
 * and an Int change mask and run the same mask test. Only kind 0 then lays out two skeleton lines
 * with a Spacing.small gap between them; kinds 1 and 2 emit nothing of their own. Any other kind
 * renders ContentScaleCardContent on every call without the mask test.
 */
package app.messaging.thread

import app.ui.controls.ContentScaleCardContent
import app.ui.shapes.AreaShape
import app.ui.theme.Spacing
import U.G
import U.K
import U.O
import U.P
import U.U
import U.d0
import U.l
import U.m
import U.p
import U.x

/**
 * Consolidated Function3 lambda holder for messaging thread screens.
 */
class ThreadUiLambda(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Every branch casts p2 to the Composer and p3 to an Int, and p1 to the scope type of its
     * kind, so handing an instance to a slot of the wrong scope throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> { // SKELETON_BUBBLE
                val bubbleRow = p1 as androidx.compose.foundation.layout.BoxScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if (changed and 0x11 == 16 && composer.x()) {
                    composer.K()
                } else {
                    // The plain Modifier companion is the base for both skeleton lines and the gap
                    // between them.
                    val modifier = g0.l.a
                    // Column holding two skeleton lines separated by a spacer
                    val measurePolicy = G.q_2.a(G.h_2.c, g0.b_2.m, composer, 0)
                    val compoundKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = g0.a_2.c(composer, modifier)
                    val constructor = F0.k_2.b
                    composer.U()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.d0()
                    }
                    U.d_2.A(composer, measurePolicy, F0.k_2.f)
                    U.d_2.A(composer, localMap, F0.k_2.e)
                    val setCompositeKeyHash = F0.k_2.g
                    if (composer.O || composer.G() != compoundKeyHash) {
                        x.p_2.k(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    U.d_2.A(composer, materialized, F0.k_2.d)
                    // The two lines differ only in the fraction passed, 0.8f for the first and
                    // 0.6f for the second; the constant 6 is passed unchanged.
                    AreaShape.SkeletonLine(androidx.compose.foundation.layout.c_2.c(modifier, 0.8f), composer, 6)
                    G.a_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, Spacing.small))
                    AreaShape.SkeletonLine(androidx.compose.foundation.layout.c_2.c(modifier, 0.6f), composer, 6)
                    composer.p(true)
                }
                Unit
            }
            1 -> { // SKELETON_BUBBLE_EMPTY
                val bubbleRow = p1 as androidx.compose.foundation.layout.BoxScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                // Kinds 1 and 2 run only the mask test, so they serve as empty content slots.
                if (changed and 0x11 == 16 && composer.x()) {
                    composer.K()
                }
                Unit
            }
            2 -> { // MESSAGING_THREAD_APP_BAR
                val scope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if (changed and 0x11 == 16 && composer.x()) {
                    composer.K()
                }
                Unit
            }
            else -> { // ANIMATED_VISIBILITY_CONTENT
                val animatedVisibilityScope = p1 as androidx.compose.animation.AnimatedVisibilityScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                // changed is read but never tested here, so this content is emitted on every call.
                ContentScaleCardContent(0, composer)
                Unit
            }
        }
    }

    /**
     * Each shared instance is built once with a fixed kind; kind 3 reaches the else branch, as
     * would any value outside 0 to 2.
     */
    companion object {
        @JvmField
        val SKELETON_BUBBLE = ThreadUiLambda(0)

        @JvmField
        val SKELETON_BUBBLE_EMPTY = ThreadUiLambda(1)

        @JvmField
        val MESSAGING_THREAD_APP_BAR = ThreadUiLambda(2)

        @JvmField
        val ANIMATED_VISIBILITY_CONTENT = ThreadUiLambda(3)
    }
}
