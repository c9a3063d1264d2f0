package state

import android.content.Context
import android.util.TypedValue
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.button.ComponentSize

/**
 * Base of the fixed places an ad event can come from (a list, a search); each place is a singleton
 * subclass.
 */
abstract class AppStateHolder {

    companion object {

        /**
         * The integer the current theme gives to [attr], or [defaultValue] when the theme does not
         * set it or sets it to something that is not an integer.
         */
        @JvmStatic
        fun getInt(context: Context, attr: Int, defaultValue: Int): Int {
            val value = TypedValue()
            if (!context.theme.resolveAttribute(attr, value, true)) {
                return defaultValue
            }
            return if (value.type >= TypedValue.TYPE_FIRST_INT && value.type <= TypedValue.TYPE_LAST_INT) {
                value.data
            } else {
                defaultValue
            }
        }

        /**
         * [overlay] laid over [background] at [fraction] of the overlay's own alpha (0 leaves the
         * background, 1 lays the overlay at its full alpha).
         */
        @JvmStatic
        fun blend(background: Int, fraction: Float, overlay: Int): Int {
            val overlayAlpha = Math.round(android.graphics.Color.alpha(overlay) * fraction)
            return androidx.core.graphics.ColorUtils.compositeColors(
                androidx.core.graphics.ColorUtils.setAlphaComponent(overlay, overlayAlpha),
                background
            )
        }

        /**
         * A button labelled [text] that calls [onClick]: filled while [selected], outlined
         * otherwise; at least as large as [size] when one is given, and greyed out unless
         * [enabled].
         */
        @Composable
        @JvmStatic
        fun styledButton(
            text: String,
            onClick: () -> Unit,
            modifier: Modifier? = null,
            size: ComponentSize? = null,
            enabled: Boolean = true,
            selected: Boolean = false,
        ) {
            var buttonModifier = modifier ?: Modifier
            if (size != null) {
                buttonModifier = buttonModifier.defaultMinSize(minWidth = size.horizontal.dp, minHeight = size.vertical.dp)
            }
            if (selected) {
                Button(onClick = onClick, modifier = buttonModifier, enabled = enabled) {
                    Text(text = text)
                }
            } else {
                OutlinedButton(onClick = onClick, modifier = buttonModifier, enabled = enabled) {
                    Text(text = text)
                }
            }
        }
    }
}
