/*
 * Builds a chip as three nested layers chosen by kind, each layer calling the function again with
 * the next kind. The else branch draws the themed surface and recurses with kind 1; kind 1 sets
 * the chip content color and recurses with kind 0; kind 0 lays out the label and close button. So
 * any starting kind other than 0 or 1 yields all three layers, and starting at 1 skips the
 * surface. Label, interaction source and click handler are passed down unchanged.
 */
package widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import app.text.LabelText
import app.theme.LocalAppColors
import app.theme.LocalAppShapes
import app.theme.dimens.Dimens
import app.theme.dimens.Spacing
import app.ui.ThemedSurface

// kind 0: label with close button, 1: applies the chip content color, otherwise: chip surface
@Composable
fun ChipLabelContent(
    kind: Int,
    label: String,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit
) {
    when (kind) {
        0 -> Row(
            modifier = Modifier.padding(start = Spacing.chipPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight with fill = false lets the label shrink so the close button keeps its room; a
            // long label is cut to one line with an ellipsis.
            LabelText(
                label,
                Modifier.weight(1f, fill = false),
                LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
                TextOverflow.Ellipsis,
                1
            )
            // Only this padded box around the icon is clickable, so taps on the label do nothing;
            // the ripple is unbounded with a fixed radius.
            Box(
                modifier = Modifier
                    .padding(Spacing.chipPadding)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = false, radius = Dimens.rippleRadius),
                        enabled = true,
                        role = Role.Button,
                        onClick = onClick
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier.size(iconPadding).alpha(0.6f)
                )
            }
        }
        1 -> CompositionLocalProvider(LocalContentColor provides LocalAppColors.current.chipContent) {
            ChipLabelContent(0, label, interactionSource, onClick)
        }
        else -> ThemedSurface(
            modifier = Modifier.defaultMinSize(minHeight = iconSize).alpha(LocalContentAlpha.current),
            shape = LocalAppShapes.current.chip,
            color = LocalAppColors.current.chipBackground
        ) {
            ChipLabelContent(1, label, interactionSource, onClick)
        }
    }
}
