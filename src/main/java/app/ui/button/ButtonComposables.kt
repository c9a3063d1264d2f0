package app.ui.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Button
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lambdas.Shape
import composable.ComposableLambda
import foundation.ButtonBorder
import material.ButtonElevation

/**
 * The app's buttons, drawn with Material 3 and sized by a [ComponentSize].
 */
object ButtonComposables {

    /**
     * A text-only button labelled [title] that calls [onClick], at least as large as [size].
     * [elevation] and [border], when given, raise and outline it.
     */
    @Composable
    fun TextButton(
        title: String,
        onClick: () -> Unit,
        size: ComponentSize,
        modifier: Modifier,
        elevation: ButtonElevation?,
        border: ButtonBorder?,
    ) {
        TextButton(
            onClick = onClick,
            modifier = modifier.sized(size),
            elevation = elevation?.let {
                ButtonDefaults.buttonElevation(
                    defaultElevation = it.defaultElevation.dp,
                    pressedElevation = it.pressedElevation.dp,
                    disabledElevation = it.disabledElevation.dp,
                )
            },
            border = border?.stroke,
        ) {
            Text(text = title)
        }
    }

    /**
     * A button labelled [label] that calls [onClick] while [enabled]: filled when [selected] or in
     * the [AccentStyle], outlined otherwise, and at least as large as [size]. [elevation],
     * [border] and [shape], when given, replace the Material defaults.
     */
    @Composable
    fun ClickableButton(
        label: String,
        onClick: () -> Unit,
        enabled: Boolean,
        selected: Boolean,
        size: ComponentSize,
        style: Style,
        modifier: Modifier? = null,
        elevation: ButtonElevation? = null,
        border: ButtonBorder? = null,
        shape: Shape? = null,
    ) {
        val buttonModifier = (modifier ?: Modifier).sized(size)
        val buttonElevation = elevation?.let {
            ButtonDefaults.buttonElevation(
                defaultElevation = it.defaultElevation.dp,
                pressedElevation = it.pressedElevation.dp,
                disabledElevation = it.disabledElevation.dp,
            )
        }
        if (selected || style == AccentStyle.INSTANCE) {
            Button(
                onClick = onClick,
                modifier = buttonModifier,
                enabled = enabled,
                shape = shape ?: ButtonDefaults.shape,
                elevation = buttonElevation ?: ButtonDefaults.buttonElevation(),
                border = border?.stroke,
            ) {
                Text(text = label)
            }
        } else {
            OutlinedButton(
                onClick = onClick,
                modifier = buttonModifier,
                enabled = enabled,
                shape = shape ?: ButtonDefaults.outlinedShape,
                elevation = buttonElevation,
                border = border?.stroke ?: ButtonDefaults.outlinedButtonBorder(enabled),
            ) {
                Text(text = label)
            }
        }
    }

    /**
     * A button showing [content] inside [contentPadding] that calls [onClick] while [enabled]:
     * filled in the [AccentStyle], outlined otherwise, and at least as large as [size]. [elevation],
     * [border] and [shape], when given, replace the Material defaults.
     */
    @Composable
    fun StyledButton(
        style: Style,
        size: ComponentSize,
        contentPadding: PaddingValues,
        elevation: ButtonElevation?,
        border: ButtonBorder?,
        shape: Shape?,
        enabled: Boolean,
        onClick: () -> Unit,
        content: ComposableLambda?,
        modifier: Modifier?,
    ) {
        val buttonModifier = (modifier ?: Modifier).sized(size)
        val buttonElevation = elevation?.let {
            ButtonDefaults.buttonElevation(
                defaultElevation = it.defaultElevation.dp,
                pressedElevation = it.pressedElevation.dp,
                disabledElevation = it.disabledElevation.dp,
            )
        }
        if (style == AccentStyle.INSTANCE) {
            Button(
                onClick = onClick,
                modifier = buttonModifier,
                enabled = enabled,
                shape = shape ?: ButtonDefaults.shape,
                elevation = buttonElevation ?: ButtonDefaults.buttonElevation(),
                border = border?.stroke,
                contentPadding = contentPadding,
            ) {
                content?.invoke(this, currentComposer, 0)
            }
        } else {
            OutlinedButton(
                onClick = onClick,
                modifier = buttonModifier,
                enabled = enabled,
                shape = shape ?: ButtonDefaults.outlinedShape,
                elevation = buttonElevation,
                border = border?.stroke ?: ButtonDefaults.outlinedButtonBorder(enabled),
                contentPadding = contentPadding,
            ) {
                content?.invoke(this, currentComposer, 0)
            }
        }
    }

    /**
     * The label [text] of a button at [size]: the small size takes the smaller label style. A
     * label that is not [enabled] is drawn at the disabled alpha.
     */
    @Composable
    fun buttonLabel(text: String, size: ComponentSize, enabled: Boolean) {
        val style = if (size == SmallSize.INSTANCE) MaterialTheme.typography.labelMedium else MaterialTheme.typography.labelLarge
        val color = LocalContentColor.current
        Text(
            text = text,
            color = if (enabled) color else color.copy(alpha = 0.38f),
            style = style,
            maxLines = 1,
        )
    }

    /** At least [size] wide and tall. */
    private fun Modifier.sized(size: ComponentSize): Modifier =
        defaultMinSize(minWidth = size.horizontal.dp, minHeight = size.vertical.dp)

    /** [buttonLabel] for code that passes the composer itself. */
    fun buttonText(text: String, size: ComponentSize, enabled: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) {
        val body: @Composable () -> Unit = { buttonLabel(text, size, enabled) }
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 1)
    }
}
