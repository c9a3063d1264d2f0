package analytics.system

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import java.util.WeakHashMap

private val restartBlocks = WeakHashMap<ScopeUpdateScope, Function2<Composer, Int, Any?>>()

/**
 * The block that recomposes this restart scope. Setting it hands the block to updateScope, so the
 * group reruns it with the composer and the changed flags when it is invalidated.
 */
var ScopeUpdateScope.block: Function2<Composer, Int, Any?>?
    get() = synchronized(restartBlocks) { restartBlocks[this] }
    set(value) {
        synchronized(restartBlocks) {
            if (value == null) restartBlocks.remove(this) else restartBlocks[this] = value
        }
        if (value != null) {
            updateScope { composer, changed -> value(composer, changed) }
        }
    }
