package titles

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import composable.ComposableLambda

/** The titles of the screens' top bars, as the composable lambdas the top bar takes. */
object ScreenTitles {

    /**
     * The top bar title of a screen that shows its own title in its content (as the offer screen
     * does with its title line): the bar shows [text], empty, so it holds only its actions.
     */
    @JvmField
    val title: ComposableLambda = ComposableLambda(false, 1707467839, TitleContent(""))

    /** Shows [text] as a top bar title, as a composable lambda runs it (composer, change flags). */
    @Suppress("UNCHECKED_CAST")
    private class TitleContent(val text: String) : Function2<Composer, Any?, Any?> {
        override fun invoke(composer: Composer, changed: Any?): Any? {
            val content: @Composable () -> Unit = { Text(text) }
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
            return Unit
        }
    }
}
