package sheet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The state of a sheet dragged between anchors: each resting value has an anchor offset; the
 * sheet's offset and velocity live in [dragScope], the value it rests at in [currentValue].
 */
class DraggableSheetState(private val anchorOffsets: Map<Any?, Float>) {

    /** The offset and velocity the sheet is dragged with. */
    val dragScope = DragScope()

    private var currentValueState by mutableStateOf<Any?>(null)

    private var dragTargetState by mutableStateOf<Any?>(null)

    /** The value the sheet rests at. */
    val currentValue: Any?
        get() = currentValueState

    /** The value the sheet is being dragged toward, null when none. */
    val dragTarget: Any?
        get() = dragTargetState

    /** The anchor offset of each value. */
    fun anchors(): Anchors = Anchors(anchorOffsets)

    fun setCurrentValue(value: Any?) {
        currentValueState = value
    }

    fun setDragTarget(target: Any?) {
        dragTargetState = target
    }

    /** The anchor offsets of the values. */
    class Anchors(private val offsets: Map<Any?, Float>) {
        /** The offset of [value], NaN when it is not one of the anchors. */
        fun offsetOf(value: Any?): Float = offsets[value] ?: Float.NaN
    }

    /** Where the dragged sheet is. */
    class DragScope {
        val state = Motion()
    }

    /** The sheet's offset (NaN before it was first placed) and its velocity. */
    class Motion {
        val offsetState = FloatCell(Float.NaN)

        val velocityState = FloatCell(0f)
    }

    /** One float of the sheet's motion, observed by composition. */
    class FloatCell(initial: Float) {
        var value by mutableFloatStateOf(initial)
            private set

        fun update(value: Float) {
            this.value = value
        }
    }
}
