package app.ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Compose Lambda: RowScope extension that renders button label text with style.
// Wraps ButtonComposables.buttonLabel helper.
// Properties: text (String, button label), shape (LabelStyle, styling), enabled (Boolean)
class ButtonLabelContent(
    private val text: String,
    private val shape: LabelStyle,
    private val enabled: Boolean
) : @Composable (RowScope) -> Unit {
    /**
     * The RowScope receiver is taken but not passed on; the label renders from text, shape and
     * enabled alone.
     */
    @Composable
    override fun invoke(scope: RowScope) {
        ButtonComposables.buttonLabel(text, shape, enabled)
    }
}
