package saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.rememberSaveable

/** Remembered values that survive the recreation of their activity. */
object SaveableStates {

    /**
     * The value [init] made, remembered here and saved with the instance state, made again when
     * any of [inputs] changes; [key] names the saved value (bit 2 of [defaults] leaves it to the
     * position in the composition).
     */
    @JvmStatic
    fun rememberSaveable(
        inputs: Array<Any?>,
        key: String?,
        init: () -> Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ): Any {
        val usedKey = if (defaults and 4 != 0) null else key
        val body: @Composable () -> Any = { rememberSaveable(*inputs, key = usedKey, init = init) }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> Any).invoke(composer, 1)
    }
}
