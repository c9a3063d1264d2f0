package app.util5

import androidx.compose.runtime.collectAsState

import androidx.compose.runtime.Composer

/** Whether the composer may skip the current group, its skipping property. */
fun Composer.isSkipping(): Boolean = skipping

/** Ends the group started last: the node group when [isNode] is true, else a replace group. */
fun Composer.end(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}

/** The composition locals in scope at the current position. */
fun Composer.currentCompositionLocalMap(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

/** Whether [value] differs from the one remembered at this position; same as changed. */
fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)

/** Whether [value] differs from the one remembered at this position; same as changed. */
fun Composer.changedFloat(value: Float): Boolean = changed(value)

/** [dp] density-independent pixels in pixels at this density. */
fun androidx.compose.ui.unit.Density.toPx(dp: Float): Float = dp * density

/** The value of this state, under its accessor's name. */
fun <T> androidx.compose.runtime.State<T>.getValue(): T = value

/** Sets the value of this state, under its accessor's name. */
fun <T> androidx.compose.runtime.MutableState<T>.setValue(newValue: T) {
    value = newValue
}

/** The current value of [flow] as a state that follows it, for code that passes the composer itself. */
fun <T> common.CommonUtils.collectAsState(flow: kotlinx.coroutines.flow.StateFlow<T>, composer: Composer): androidx.compose.runtime.State<T> {
    val body: @androidx.compose.runtime.Composable () -> androidx.compose.runtime.State<T> = { flow.collectAsState() }
    @Suppress("UNCHECKED_CAST")
    return (body as (Composer, Int) -> androidx.compose.runtime.State<T>).invoke(composer, 0)
}

