/*
 * Draws the inner row of a selection-style field: optional leading content, then a read-only
 * BasicTextField that takes all remaining width, then a downward chevron. The text field is
 * disabled and ignores edits. Its decoration is delegated to TextFieldDecorator with the same
 * flags, so that component decides whether the label and value are shown. The chevron is an
 * ImageVector that the ArrowDown getter builds on demand and keeps in a file-level field.
 */
package app.ui.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens

@Composable
internal fun WeightedArrowRow(
    leadingContent: (@Composable () -> Unit)?,
    value: String,
    textStyle: TextStyle,
    isError: Boolean,
    showValue: Boolean,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    colors: TextFieldColors,
    label: String,
) {
    // The start uses inputStartPadding, while inputInnerSpacing both separates the children and
    // pads the end after the icon. All children are vertically centred.
    Row(
        modifier = Modifier.padding(start = Dimens.inputStartPadding, end = Dimens.inputInnerSpacing),
        horizontalArrangement = Arrangement.spacedBy(Dimens.inputInnerSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When leadingContent is null, nothing is emitted and no gap is added, so the text field
        // starts right after the start padding.
        leadingContent?.invoke()
        // Read-only display of the value; the whole field reacts to clicks instead.
        BasicTextField(
            value = value,
            onValueChange = {},
            modifier = Modifier.weight(1f),
            enabled = false,
            readOnly = true,
            textStyle = textStyle,
            singleLine = true,
            maxLines = 1,
            minLines = 1,
            onTextLayout = {},
            cursorBrush = SolidColor(Color.Transparent),
            decorationBox = { innerTextField ->
                TextFieldDecorator(
                    innerTextField,
                    isError,
                    showValue,
                    value,
                    enabled,
                    interactionSource,
                    colors,
                    label,
                )
            },
        )
        // A null contentDescription leaves the icon without an accessibility label.
        Icon(imageVector = ArrowDown, contentDescription = null)
    }
}

/**
 * Stays null until the ArrowDown getter first runs, then holds the built icon for all later reads.
 */
private var arrowDownCache: ImageVector? = null

// Built on first use and cached afterwards.
private val ArrowDown: ImageVector
    get() {
        val cached = arrowDownCache
        if (cached != null) {
            return cached
        }
        // The 24 by 24 dp size matches the 24-unit viewport, so one path unit maps to one dp.
        val icon = ImageVector.Builder(
            name = "Outlined.ArrowDown",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false,
        ).apply {
            // A transparent fill with a 1.5-unit black stroke, round caps and round joins draws an
            // outline chevron, and Icon then applies its tint over it.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            ) {
                // The points (6, 9.5), (12, 15.5) and (18, 9.5) form a V that is centred at x =
                // 12, with its tip 6 units below its ends.
                moveTo(6f, 9.5f)
                lineTo(12f, 15.5f)
                lineTo(18f, 9.5f)
            }
        }.build()
        // Storing the instance here lets the null check above return it without rebuilding.
        arrowDownCache = icon
        return icon
    }
