package d0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ReusableContent
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver

/**
 * Keeps the saved state of content shown under changing keys (Compose's saveable state holder):
 * each key's content saves into a registry of its own, kept in [savedStates] when the content
 * leaves the composition and given back when it returns. [c] is the registry of the enclosing
 * composition, which decides what values can be saved; the holder itself is saved with [d].
 */
class h_2(
    private val savedStates: MutableMap<Any, Map<String, List<Any?>>> = mutableMapOf()
) : SaveableStateHolder {
    private val registries = mutableMapOf<Any, SaveableStateRegistry>()

    @JvmField
    var c: SaveableStateRegistry? = null

    @Composable
    override fun SaveableStateProvider(key: Any, content: @Composable () -> Unit) {
        ReusableContent(key) {
            val registry = remember {
                require(c?.canBeSaved(key) ?: true) {
                    "Type of the key $key is not supported. On Android you can only use types which can be stored inside the Bundle."
                }
                SaveableStateRegistry(savedStates[key]) { value -> c?.canBeSaved(value) ?: true }
            }
            CompositionLocalProvider(LocalSaveableStateRegistry provides registry, content = content)
            DisposableEffect(Unit) {
                require(key !in registries) { "Key $key was used multiple times " }
                savedStates -= key
                registries[key] = registry
                onDispose {
                    if (registries.remove(key) === registry) {
                        saveState(key, registry)
                    }
                }
            }
        }
    }

    override fun removeState(key: Any) {
        if (registries.remove(key) == null) {
            savedStates -= key
        }
    }

    private fun saveState(key: Any, registry: SaveableStateRegistry) {
        val saved = registry.performSave()
        if (saved.isEmpty()) {
            savedStates -= key
        } else {
            savedStates[key] = saved
        }
    }

    /** Every key's saved state, the contents still shown included; null when there is none. */
    private fun saveAll(): MutableMap<Any, Map<String, List<Any?>>>? {
        val saved = savedStates.toMutableMap()
        registries.forEach { (key, registry) ->
            val state = registry.performSave()
            if (state.isEmpty()) saved -= key else saved[key] = state
        }
        return saved.ifEmpty { null }
    }

    companion object {
        /** Saves a holder with the saved state of all its keys, and restores it from them. */
        @JvmField
        val d: Saver<h_2, *> = Saver(
            save = { holder -> holder.saveAll() },
            restore = { saved -> h_2(saved) }
        )
    }
}
