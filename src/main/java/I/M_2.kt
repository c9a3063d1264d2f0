package I

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateHolder

/**
 * The saved state holder of a lazy layout's items: it hands each call on to the holder set in [b],
 * which the layout makes once it is composed (and saves with the layout).
 */
class M_2 : SaveableStateHolder {
    @JvmField
    val b: MutableState<SaveableStateHolder?> = mutableStateOf(null)

    @Composable
    override fun SaveableStateProvider(key: Any, content: @Composable () -> Unit) {
        val holder = requireNotNull(b.value) { "The item state holder is used before it is set" }
        holder.SaveableStateProvider(key, content)
    }

    override fun removeState(key: Any) {
        val holder = requireNotNull(b.value) { "The item state holder is used before it is set" }
        holder.removeState(key)
    }
}
