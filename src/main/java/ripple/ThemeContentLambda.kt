package ripple

import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import composable.ComposableLambda
import material.Typography

/**
 * The content of a Material theme: [content] with the theme's body text style
 * ([Typography.body1]) provided. [kind] tells the sites that make it apart.
 */
class ThemeContentLambda(
    private val kind: Int,
    private val typography: Typography,
    private val content: ComposableLambda,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val body: @Composable () -> Unit = {
            ProvideTextStyle(typography.body1) {
                content.invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
