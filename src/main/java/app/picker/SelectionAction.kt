package app.picker

import androidx.compose.runtime.MutableState

/**
 * The picker's confirm action: passes the current selection of the min list and of the max list
 * to onSelected when invoked. kind tells which button it was made for; the picker's confirm
 * button passes 0.
 */
class SelectionAction(
    val onSelected: (Any?, Any?) -> Unit,
    val firstState: MutableState<Any?>,
    val secondState: MutableState<Any?>,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        val a = firstState.value
        val b = secondState.value
        onSelected.invoke(a, b)
    }
}
