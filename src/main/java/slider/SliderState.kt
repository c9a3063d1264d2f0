package slider

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/**
 * The positions a range slider over a list of steps stands at: [start] and [end] index the list,
 * [start] never after [end]. Compositions reading them follow their changes.
 */
class SliderState(start: Int, end: Int) {

    /** The position of the start thumb. */
    var start by mutableIntStateOf(start)

    /** The position of the end thumb. */
    var end by mutableIntStateOf(end)

    /** Moves both thumbs, keeping [start] at or before [end]. */
    fun update(start: Int, end: Int) {
        this.start = minOf(start, end)
        this.end = maxOf(start, end)
    }
}
