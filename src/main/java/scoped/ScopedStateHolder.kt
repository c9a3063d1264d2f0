package scoped

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.PinnableContainer

/**
 * The retainable (pinnable) scope of one item of a lazy layout, under [key]. While anyone retains
 * it, it stays on [list] and keeps its parent scope retained too, so the item is kept composed
 * even when scrolled out of view.
 */
class ScopedStateHolder(
    val key: Any,
    private val list: ScopedStateList,
) : PinnableContainer, PinnableContainer.PinnedHandle {

    /** The item's index in the layout. */
    val indexState: MutableIntState = mutableIntStateOf(-1)

    /** How many retainers hold this scope now. */
    val retainCount: MutableIntState = mutableIntStateOf(0)

    /** The parent scope retained on this scope's behalf, while it is retained. */
    val retainedParentState: MutableState<Any?> = mutableStateOf(null)

    /** The scope this item is composed in, if any. */
    val parentState: MutableState<ScopedStateHolder?> = mutableStateOf(null)

    /** Retains this scope; the first retainer lists it and retains the parent scope. */
    fun retain(): ScopedStateHolder {
        if (retainCount.intValue == 0) {
            list.add(this)
            val parent = parentState.value
            parent?.retain()
            retainedParentState.value = parent
        }
        retainCount.intValue += 1
        return this
    }

    /** Releases one retain; the last one takes the scope off the list and releases the parent. */
    override fun release() {
        check(retainCount.intValue > 0) { "Release should only be called once" }
        retainCount.intValue -= 1
        if (retainCount.intValue == 0) {
            list.remove(this)
            (retainedParentState.value as ScopedStateHolder?)?.release()
            retainedParentState.value = null
        }
    }

    override fun pin(): PinnableContainer.PinnedHandle = retain()

    /** Drops every retain left when the item leaves the composition. */
    fun onDisposed() {
        repeat(retainCount.intValue) { release() }
    }
}
