package popup

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * Shows [host] when it enters the composition, and dismisses it and ends its content's
 * composition when it leaves. [kind] is the variant id its callers pass.
 */
class PopupDisposable(
    private val host: PopupHost,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val shown = host
        shown.show()
        return object : DisposableEffectResult {
            override fun dispose() {
                shown.dismiss()
                shown.disposeComposition()
            }
        }
    }
}
