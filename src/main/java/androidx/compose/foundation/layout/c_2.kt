package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Size modifiers of Compose foundation, under the names the composer-level code uses. Sizes are
 * in dp.
 */
object c_2 {

    /** Fills all the space the parent allows. */
    @JvmField
    val b: Modifier = Modifier.fillMaxSize()

    /** Fills the width the parent allows. */
    @JvmField
    val c: Modifier = Modifier.fillMaxWidth()

    /**
     * [modifier] with a minimum size when unconstrained: bit 0 of [defaults] set means [value] is
     * the minimum height (the width keeps its default), bit 1 set means it is the minimum width.
     */
    @JvmStatic
    fun b(value: Float, defaults: Int, modifier: Modifier): Modifier =
        if (defaults and 1 != 0) {
            modifier.defaultMinSize(minHeight = value.dp)
        } else {
            modifier.defaultMinSize(minWidth = value.dp)
        }

    /** [modifier] filling [fraction] of the width the parent allows. */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** [modifier] with a fixed [height]. */
    @JvmStatic
    fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** [modifier] with a fixed square [size]. */
    @JvmStatic
    fun g(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** [modifier] with a fixed square [size] in whole dp. */
    @JvmStatic
    fun g(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    /** [modifier] with a fixed [width] and [height]. */
    @JvmStatic
    fun h(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    /** [modifier] with a fixed [width] and [height], in whole dp. */
    @JvmStatic
    fun h(modifier: Modifier, width: Int, height: Int): Modifier = modifier.size(width.dp, height.dp)

    /** [modifier] with a fixed [width]. */
    @JvmStatic
    fun j(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** [modifier] measured at its content's own size. */
    @JvmStatic
    fun l(modifier: Modifier): Modifier = modifier.wrapContentSize()
}
