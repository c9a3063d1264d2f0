package messages

import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ui.components.EnabledContentAlpha
import composable.ComposableLambda
import styles.TextStyleSpec

/**
 * Styled text for code that passes the composer itself.
 */
object FragmentResultHelper {

    /**
     * Draws [content] in the text style of [spec], at full content alpha while [enabled] and at
     * the disabled alpha otherwise.
     */
    @JvmStatic
    fun StyledText(spec: TextStyleSpec, enabled: Boolean, content: ComposableLambda, composer: Composer, changed: Int) {
        val styled: @Composable () -> Unit = {
            ProvideTextStyle(spec.style) {
                EnabledContentAlpha(enabled) {
                    content.invoke(currentComposer, 0)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (styled as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
