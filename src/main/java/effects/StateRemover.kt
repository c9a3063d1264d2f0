package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import scoped.ScopedStateHolder

/**
 * The effect that drops what [holder] still retains when it leaves the composition. [kind] is
 * the variant id its callers pass.
 */
class StateRemover(
    private val holder: ScopedStateHolder,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val disposed = holder
        return object : DisposableEffectResult {
            override fun dispose() {
                disposed.onDisposed()
            }
        }
    }
}
