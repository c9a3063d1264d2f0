package app.util5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import java.util.WeakHashMap

private val updateBlocks = WeakHashMap<ScopeUpdateScope, Function2<Composer, Int, Any?>>()

/**
 * The block that recomposes this restart scope. Setting it hands the block to updateScope, so the
 * group reruns it with the composer and the changed flags when it is invalidated.
 */
var ScopeUpdateScope.updateBlock: Function2<Composer, Int, Any?>?
    get() = synchronized(updateBlocks) { updateBlocks[this] }
    set(value) {
        synchronized(updateBlocks) {
            if (value == null) updateBlocks.remove(this) else updateBlocks[this] = value
        }
        if (value != null) {
            updateScope { composer, changed -> value(composer, changed) }
        }
    }
