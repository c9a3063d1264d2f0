/*
 * Reads firstState and then secondState on every call and forwards both to onSelected, so later
 * state changes are seen.
 */
package app.picker

import androidx.compose.runtime.MutableState

class ItemsSelectedMin(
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
