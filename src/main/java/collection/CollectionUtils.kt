package collection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RangeSlider
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.picker2.PickerElement
import slider.SliderState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import app.animation2.ListRepository
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/** Composables of the picker's row lists, for code that passes the composer itself. */
object CollectionUtils {

    /**
     * Follows a row chooser held by [list]: each time another item comes to sit nearest the middle
     * of the row, [onIndexChanged] gets its position; each time a scroll comes to rest,
     * [onScrollSettled] gets the position of the item it rests on in the middle.
     */
    @JvmStatic
    fun iconContent(
        list: ListRepository,
        onScrollSettled: (Int) -> Unit,
        onIndexChanged: (Int) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            LaunchedEffect(list) {
                snapshotFlow { centredIndex(list) }
                    .distinctUntilChanged()
                    .collect { onIndexChanged(it) }
            }
            LaunchedEffect(list) {
                snapshotFlow { list.listState.isScrollInProgress }
                    .distinctUntilChanged()
                    .filter { inProgress -> !inProgress }
                    .collect { onScrollSettled(centredIndex(list)) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /** The position of the visible item whose middle is nearest the middle of the viewport. */
    private fun centredIndex(list: ListRepository): Int {
        val info = list.listState.layoutInfo
        val middle = (info.viewportStartOffset + info.viewportEndOffset) / 2
        return info.visibleItemsInfo.minByOrNull { item -> kotlin.math.abs(item.offset + item.size / 2 - middle) }?.index
            ?: list.current()
    }

    /**
     * A range picked over the steps [items] with a slider: [title] above it, the slider and the
     * picked start and end below. [sliderState] holds the two positions; while a thumb moves,
     * [onChange] gets the start and end steps, and when it is let go [onSelected] gets them. With
     * [isRange] false only the start is picked (one thumb, the end following it). The lists
     * [startList] and [endList] showing the steps are kept scrolled to the picked ones. A null
     * [modifier] means the empty one.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun selectionContent(
        items: List<*>,
        onSelected: (Any?, Any?) -> Unit,
        onChange: (Any?, Any?) -> Unit,
        modifier: Modifier?,
        sliderState: SliderState,
        startList: ListRepository,
        endList: ListRepository,
        title: String?,
        isRange: Boolean,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        val last = (items.size - 1).coerceAtLeast(0)
        fun label(position: Int): String {
            val item = items.getOrNull(position)
            return (item as? PickerElement)?.description ?: item?.toString().orEmpty()
        }
        val body: @Composable () -> Unit = {
            LaunchedEffect(sliderState.start) {
                if (sliderState.start in items.indices) startList.listState.animateScrollToItem(sliderState.start)
            }
            LaunchedEffect(sliderState.end) {
                if (sliderState.end in items.indices) endList.listState.animateScrollToItem(sliderState.end)
            }
            Column(modifier = (modifier ?: Modifier).padding(horizontal = 16.dp)) {
                if (!title.isNullOrEmpty()) {
                    Text(text = title, style = MaterialTheme.typography.subtitle1, modifier = Modifier.padding(vertical = 8.dp))
                }
                val steps = (items.size - 2).coerceAtLeast(0)
                if (isRange) {
                    RangeSlider(
                        value = sliderState.start.toFloat()..sliderState.end.toFloat(),
                        onValueChange = { range ->
                            sliderState.update(kotlin.math.round(range.start).toInt(), kotlin.math.round(range.endInclusive).toInt())
                            onChange(items.getOrNull(sliderState.start), items.getOrNull(sliderState.end))
                        },
                        valueRange = 0f..last.toFloat(),
                        steps = steps,
                        onValueChangeFinished = { onSelected(items.getOrNull(sliderState.start), items.getOrNull(sliderState.end)) },
                    )
                } else {
                    Slider(
                        value = sliderState.start.toFloat(),
                        onValueChange = { value ->
                            val position = kotlin.math.round(value).toInt()
                            sliderState.update(position, position)
                            onChange(items.getOrNull(position), items.getOrNull(position))
                        },
                        valueRange = 0f..last.toFloat(),
                        steps = steps,
                        onValueChangeFinished = { onSelected(items.getOrNull(sliderState.start), items.getOrNull(sliderState.end)) },
                    )
                }
                Row(modifier = Modifier.fillMaxWidth()) {
                    Text(text = label(sliderState.start), modifier = Modifier.weight(1f))
                    if (isRange) {
                        Text(text = label(sliderState.end), textAlign = TextAlign.End, modifier = Modifier.weight(1f))
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
