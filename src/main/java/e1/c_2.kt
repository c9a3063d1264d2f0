package e1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/**
 * Composable lambda that composes the content [state] holds now, so the popup shows the latest
 * content its caller gave; [kind] tells the popup lambdas of the generated code apart.
 */
class c_2(
    private val state: State<Any?>,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val composer = arg1 as Composer
        if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (state.value as (Composer, Int) -> Any?).invoke(composer, 0)
        }
        return Unit
    }
}
