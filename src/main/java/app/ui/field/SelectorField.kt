package app.ui.field

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.common.LocalBackgroundColor

/*
 * The selector field: a field that looks like a text field but opens a choice (a picker, a
 * dialog) when tapped instead of taking typed text.
 */

/** The selector field's colours: those of the Material text field in scope. */
@Composable
fun selectorFieldColors(): TextFieldColors = TextFieldDefaults.textFieldColors()

/** [base] in the text colour [colors] give the field, the disabled one unless [enabled]. */
@Composable
fun selectorFieldTextStyle(base: TextStyle, colors: TextFieldColors, enabled: Boolean): TextStyle =
    base.merge(TextStyle(color = colors.textColor(enabled).value))

/**
 * The selector field's body on the background in scope: the [label] (small above the [value] once
 * the field [hasValue], else in its place, or the [placeholder] when given), the optional
 * [trailingIcon], and an indicator line in the error colour when [isError]. A tap runs [onClick]
 * while [enabled], with a ripple from [interactionSource].
 */
@Composable
fun SelectorFieldContent(
    modifier: Modifier,
    onClick: () -> Unit,
    isError: Boolean,
    enabled: Boolean,
    placeholder: String?,
    trailingIcon: (@Composable () -> Unit)?,
    value: String,
    textStyle: TextStyle,
    hasValue: Boolean,
    interactionSource: MutableInteractionSource,
    colors: TextFieldColors,
    label: String,
) {
    Column(
        modifier = modifier
            .background(LocalBackgroundColor.current)
            .clickable(interactionSource = interactionSource, indication = ripple(), enabled = enabled, onClick = onClick)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp).padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                val labelColor = colors.labelColor(enabled, isError, interactionSource).value
                if (hasValue) {
                    Text(label, style = MaterialTheme.typography.caption, color = labelColor, maxLines = 1)
                    Text(value, style = textStyle, maxLines = 1, overflow = TextOverflow.Ellipsis)
                } else {
                    Text(
                        placeholder ?: label,
                        style = LocalTextStyle.current,
                        color = if (placeholder != null) colors.placeholderColor(enabled).value else labelColor,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            if (trailingIcon != null) {
                Box(modifier = Modifier.padding(start = 8.dp)) { trailingIcon() }
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colors.indicatorColor(enabled, isError, interactionSource).value)
        )
    }
}
