package app.messaging.thread

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import theme.AppColors
import theme.ThemeLocals

/**
 * Text content of a box in a messaging card, such as the address of a visit plan: [text] in the
 * theme's primary text colour, or (for [kind] 1) in its secondary text colour.
 */
class AddressTextContent(
    private val text: String,
    private val kind: Int,
) : Function3<BoxScope, Composer, Int, Unit> {

    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: keep the previous content.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val body: @Composable () -> Unit = {
            val colors: AppColors = ThemeLocals.localColors.current
            val color = if (kind == 1) colors.textSecondary() else colors.textPrimary()
            Text(text = text, color = Color(color.toULong()))
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
