package thread

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.messaging.thread.MessageAttachment
import app.messaging.thread.MessageGrid
import app.messaging.thread.MessageRow
import app.messaging.thread.WeightedMessageRow
import bubble.BubbleGroup
import bubble.BubbleItem

/**
 * The layouts of an image message's bubble by how many images it holds, for code that passes the
 * composer itself: one image alone, two side by side, three as one beside a column of two, more
 * as a grid of four with the count of the others. A tapped image gives the message and its
 * position to [onClick] (a `(ImageMessage, Int) -> Unit`); a null callback leaves taps
 * unanswered. A null modifier means the default one.
 */
@Suppress("UNCHECKED_CAST")
object BubbleLayouts {

    /** The image [item] at [index] of [group] alone. */
    @JvmStatic
    fun SingleItemBubble(
        index: Int,
        group: BubbleGroup?,
        item: BubbleItem?,
        modifier: Modifier?,
        onClick: Function2<*, *, *>?,
        composer: Composer,
        changed: Int,
    ) {
        if (group == null || item == null) return
        val body: @Composable () -> Unit = {
            MessageAttachment(index, group, item, modifier ?: Modifier, clickOf(onClick))
        }
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /** The two images of [items] side by side, each taking half the width. */
    @JvmStatic
    fun TwoItemsBubble(
        group: BubbleGroup?,
        items: List<*>,
        modifier: Modifier?,
        onClick: Function2<*, *, *>?,
        composer: Composer,
        changed: Int,
    ) {
        if (group == null) return
        val body: @Composable () -> Unit = {
            WeightedMessageRow(group, items as List<BubbleItem>, modifier ?: Modifier, clickOf(onClick))
        }
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /** The first image of [items] beside a column of the second and third. */
    @JvmStatic
    fun ThreeItemsBubble(
        group: BubbleGroup?,
        items: List<*>,
        modifier: Modifier?,
        onClick: Function2<*, *, *>?,
        composer: Composer,
        changed: Int,
    ) {
        if (group == null) return
        val body: @Composable () -> Unit = {
            MessageRow(group, items as List<BubbleItem>, modifier ?: Modifier, clickOf(onClick))
        }
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /**
     * The first four images of [items] as a two by two grid; when [remaining] more follow, the
     * last cell shows their count.
     */
    @JvmStatic
    fun ManyItemsBubble(
        group: BubbleGroup?,
        items: List<*>,
        remaining: Int,
        modifier: Modifier?,
        onClick: Function2<*, *, *>?,
        composer: Composer,
        changed: Int,
    ) {
        if (group == null) return
        val body: @Composable () -> Unit = {
            MessageGrid(group, (items as List<BubbleItem>).take(4), remaining, modifier ?: Modifier, clickOf(onClick))
        }
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    private fun clickOf(onClick: Function2<*, *, *>?): ((BubbleGroup, Int) -> Unit)? {
        val click = onClick as ((BubbleGroup, Int) -> Any?)? ?: return null
        return { group, index -> click(group, index) }
    }
}
