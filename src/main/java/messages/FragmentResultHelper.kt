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

    /**
     * A message block laid out in [modifier]: [title] over the [message] text, with [label] (a
     * caption such as the message's source or time) below; a null or blank part is left out.
     */
    @JvmStatic
    fun showMessage(title: String?, message: String?, label: String?, modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            androidx.compose.foundation.layout.Column(modifier = modifier) {
                if (!title.isNullOrBlank()) {
                    androidx.compose.material.Text(text = title, style = androidx.compose.material.MaterialTheme.typography.subtitle1)
                }
                if (!message.isNullOrBlank()) {
                    androidx.compose.material.Text(text = message, style = androidx.compose.material.MaterialTheme.typography.body2)
                }
                if (!label.isNullOrBlank()) {
                    androidx.compose.material.Text(text = label, style = androidx.compose.material.MaterialTheme.typography.caption)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
