package G

import androidx.compose.runtime.Composer

/**
 * Composable lambda that composes [content] as it stands, skipped when nothing changed; [kind]
 * tells the wrappers of the generated code apart.
 */
class F_2(
    private val content: Function2<*, *, *>,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val composer = arg1 as Composer
        if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (content as (Composer, Int) -> Any?).invoke(composer, 0)
        }
        return Unit
    }
}
