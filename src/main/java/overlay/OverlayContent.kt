package overlay

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * The body of a card laid over a screen, as a composable lambda taking the composer and the
 * change bits: [title] next to [icon], the whole row running [onClick]. [kind] chooses the
 * layout: 2 puts the icon before the title, any other kind after it.
 */
class OverlayContent(
    private val title: String?,
    private val icon: ImageVector?,
    private val onClick: Function0<*>?,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val body: @Composable () -> Unit = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = onClick != null) { onClick?.invoke() }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                if (kind == 2 && icon != null) Icon(icon, contentDescription = null)
                Text(title.orEmpty(), modifier = Modifier.weight(1f))
                if (kind != 2 && icon != null) Icon(icon, contentDescription = null)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
