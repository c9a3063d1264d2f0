package app.concurrency

import analytics.system.block as restartBlock
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

// The restart-scope and defaults calls of the composables built here, under the names their
// bodies use.

/**
 * The block that recomposes this restart scope; the same one as [analytics.system.block], so
 * setting it hands the block to updateScope.
 */
internal var ScopeUpdateScope.block: Function2<Composer, Int, Any?>?
    get() = restartBlock
    set(value) {
        restartBlock = value
    }

/** Whether the default parameter values must be computed again in this composition. */
internal fun Composer.getDefaultsInvalid(): Boolean = defaultsInvalid
