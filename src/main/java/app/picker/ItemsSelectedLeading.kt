/*
 * Passes the values that firstState and secondState hold at call time, in that order, to
 * onSelected; nothing is cached.
 */
package app.picker

import androidx.compose.runtime.MutableState

class ItemsSelectedLeading(
    val onSelected: (Any?, Any?) -> Unit,
    val firstState: MutableState<Any?>,
    val secondState: MutableState<Any?>
) : Function0<Unit> {
    override fun invoke() {
        val a = firstState.value
        val b = secondState.value
        onSelected.invoke(a, b)
    }
}
