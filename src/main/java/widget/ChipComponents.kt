/*
 * Provides a dismissible chip: a box at least the minimum touch-target size, aligned to the end,
 * whose content is a_2.c wrapping the chip built by ChipLabelContent.
 */
package widget

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.dimens.Dimens
import io.sentry.config.a_2

/**
 * iconSize is used as the chip's minimum height and iconPadding as the close icon's size.
 */
val iconSize = 32.dp
val iconPadding = 16.dp

@Composable
fun DismissibleChip(
    label: String,
    modifier: Modifier = Modifier,
    visible: Boolean,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onCloseClick: () -> Unit
) {
    Box(
        modifier = modifier.minimumInteractiveComponentSize(),
        contentAlignment = Alignment.CenterEnd
    ) {
        a_2.c(null, visible, Dimens.chipElevation, 0L) {
            // Kind 2 falls to the else branch of ChipLabelContent, which draws the surface and
            // then nests kinds 1 and 0.
            ChipLabelContent(2, label, interactionSource, onCloseClick)
        }
    }
}
