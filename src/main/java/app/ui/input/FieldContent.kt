/*
 * Lays out a selection-style input as a column with two parts. The first is a clickable
 * FieldContainer wrapping a WeightedArrowRow, and the second is supporting text that appears only
 * when errorText is given. Clicks are handled only through FieldContainer's onClick. The display
 * arguments pass unchanged to WeightedArrowRow, which renders the value read-only with its label
 * and arrow.
 */
package app.ui.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import app.ui.dimens.Dimens
import app.ui.field.FieldContainer
import app.ui.text.SupportingText
import app.ui.util.scaledDp

/**
 * Clickable field box showing the value with an arrow, followed by an optional supporting text.
 */
@Composable
internal fun FieldContent(
    modifier: Modifier,
    onClick: () -> Unit,
    isError: Boolean,
    enabled: Boolean,
    errorText: String?,
    leadingContent: (@Composable () -> Unit)?,
    value: String,
    textStyle: TextStyle,
    showValue: Boolean,
    interactionSource: MutableInteractionSource,
    colors: TextFieldColors,
    label: String,
) {
    // The spacing applies only between the field and the supporting text, so it disappears when
    // errorText is null.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.inputLabelSpacing),
    ) {
        // The minimum height is computed by scaledDp from 56 and the current LocalDensity rather
        // than given as a fixed dp value.
        FieldContainer(
            modifier = Modifier.defaultMinSize(minHeight = scaledDp(56, LocalDensity.current)),
            onClick = onClick,
            isError = isError,
            enabled = enabled,
        ) {
            WeightedArrowRow(
                leadingContent,
                value,
                textStyle,
                isError,
                showValue,
                enabled,
                interactionSource,
                colors,
                label,
            )
        }
        // The text appears whenever errorText is non-null, even when isError is false. isError is
        // passed along so SupportingText can style it.
        if (errorText != null) {
            SupportingText(errorText, isError, Modifier.fillMaxWidth())
        }
    }
}
