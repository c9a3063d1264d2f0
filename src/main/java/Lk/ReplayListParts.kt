package Lk

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import Im.ActivityIntents

/*
 * The pieces of the list and link-row layouts in Im.ActivityIntents.
 */

/** The lambdas the list layout falls back to. */
object ListComposableSingletons {

    /** A footer that draws nothing. */
    @JvmField
    val emptyFooter: Function3<Dp, Composer, Int, Any?> = { _, _, _ -> Unit }
}

/**
 * Derives a content padding of the list from the footer height: [edge] 0 is the top padding and
 * 1 the bottom padding. The footer takes its room at the bottom of the list, or at the top when
 * the list is aligned to the bottom.
 */
class PaddingCalculation(
    private val alignment: Alignment.Vertical?,
    private val footerHeight: MutableState<Any?>,
    private val edge: Int,
) : Function0<Dp> {

    override fun invoke(): Dp {
        val height = footerHeight.value as Dp
        val atTop = alignment == Alignment.Bottom
        return if ((edge == 0) == atTop) height else Dp(0f)
    }
}

/** Recomposes the list layout with the arguments it was last composed with. */
class LazyListRestart(
    private val items: List<Any?>,
    private val columns: Int,
    private val content: composable.ComposableLambda,
    private val listState: androidx.compose.foundation.lazy.LazyListState,
    private val modifier: Modifier?,
    private val verticalAlignment: Alignment.Vertical?,
    private val arrangement: G.Arrangement?,
    private val key: Function1<Any?, Any?>?,
    private val footer: Function3<Dp, Composer, Int, Any?>?,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        ActivityIntents.ReplayLazyList(
            items, columns, content, listState, modifier, verticalAlignment, arrangement, key, footer, composer,
            U.d_2.E(changed or 1), defaults
        )
    }
}

/** Recomposes a link row with the arguments it was last composed with. */
class LinkRowRestart(
    private val text: String,
    private val icon: Int?,
    private val highlighted: Boolean,
    private val isExternalLink: Boolean,
    private val onClick: Function0<Unit>,
    private val arrangement: G.Arrangement,
    private val modifier: Modifier,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        ActivityIntents.LinkRow(
            text, icon, highlighted, isExternalLink, onClick, arrangement, modifier, composer, U.d_2.E(changed or 1)
        )
    }
}
