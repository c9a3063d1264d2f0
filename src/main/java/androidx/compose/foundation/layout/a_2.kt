package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Padding modifiers of Compose foundation, under the names the composer-level code uses. Paddings
 * are in dp; where a [defaults] mask is taken, bit n set leaves the n-th padding at 0.
 */
object a_2 {

    /** [modifier] padded by [paddingValues]. */
    @JvmStatic
    fun e(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    /** [modifier] padded by [all] on each side. */
    @JvmStatic
    fun f(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** [modifier] padded by [horizontal] on the left and right and [vertical] on top and bottom. */
    @JvmStatic
    fun g(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** [modifier] padded by [horizontal] on the left and right, unless bit 0 of [defaults] drops it. */
    @JvmStatic
    fun g(modifier: Modifier, horizontal: Float, defaults: Int): Modifier = h(modifier, horizontal, 0f, defaults or 2)

    /** Like [g]; bit 0 of [defaults] drops [horizontal], bit 1 drops [vertical]. */
    @JvmStatic
    fun h(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        g(
            modifier,
            if (defaults and 1 != 0) 0f else horizontal,
            if (defaults and 2 != 0) 0f else vertical,
        )

    /** [modifier] padded by [start], [top], [end] and [bottom]. */
    @JvmStatic
    fun i(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

    /** Like [i]; bits 0 to 3 of [defaults] drop [start], [top], [end] and [bottom]. */
    @JvmStatic
    fun j(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        i(
            modifier,
            if (defaults and 1 != 0) 0f else start,
            if (defaults and 2 != 0) 0f else top,
            if (defaults and 4 != 0) 0f else end,
            if (defaults and 8 != 0) 0f else bottom,
        )

    /**
     * Content padding of [top] and [bottom], with no end padding; bit 0 of [defaults] drops
     * [start], as do bit 1 and bit 3 for [top] and [bottom].
     */
    @JvmStatic
    fun a(start: Float, top: Float, bottom: Float, defaults: Int): PaddingValues =
        PaddingValues(
            start = if (defaults and 1 != 0) 0.dp else start.dp,
            top = if (defaults and 2 != 0) 0.dp else top.dp,
            end = 0.dp,
            bottom = if (defaults and 8 != 0) 0.dp else bottom.dp,
        )

    /** [modifier] as tall as its tallest child's minimum intrinsic height, so fillMaxHeight children match it. */
    @JvmStatic
    fun b(modifier: Modifier): Modifier = modifier.height(IntrinsicSize.Min)

    /** Same as [b]: a row whose fillMaxHeight separator takes the height of its text. */
    @JvmStatic
    fun d(modifier: Modifier): Modifier = b(modifier)
}
