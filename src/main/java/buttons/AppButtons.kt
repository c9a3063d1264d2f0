package buttons

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * The app's buttons, for code that passes the composer itself.
 */
object AppButtons {

    /**
     * The main action of a screen: [text] with an optional leading [icon]. While [isLoading], a
     * progress indicator replaces the content and clicks are ignored. Bit 3 of [defaults] leaves
     * out the icon and bit 5 the enabled flag (enabled by default).
     */
    @JvmStatic
    fun primaryButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier,
        icon: Painter?,
        isLoading: Boolean,
        enabled: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val usedIcon = if (defaults and 8 != 0) null else icon
        val usedEnabled = if (defaults and 32 != 0) true else enabled
        val body: @Composable () -> Unit = {
            Button(
                onClick = { if (!isLoading) onClick() },
                modifier = modifier,
                enabled = usedEnabled,
            ) {
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = LocalContentColor.current,
                        strokeWidth = 2.dp,
                    )
                } else {
                    if (usedIcon != null) {
                        Icon(usedIcon, contentDescription = null, modifier = Modifier.size(18.dp))
                        Spacer(Modifier.width(8.dp))
                    }
                    Text(text)
                }
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
