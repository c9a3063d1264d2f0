package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.Dimens

/**
 * The content of a bottom sheet: a header with [title] and a close button that calls [onClose],
 * then [content].
 */
@Composable
fun ModalBottomSheet(
    title: String,
    content: @Composable () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.padding(horizontal = Dimens.spacingMedium)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.spacingSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.h6,
                modifier = Modifier.weight(1f),
            )
            IconButton(onClick = onClose) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
        content()
    }
}

/** The main action of a screen: a filled button labelled [title] that calls [onClick]. */
@Composable
fun PrimaryButton(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled) {
        androidx.compose.material3.Text(text = title)
    }
}

/** A secondary action: an outlined button labelled [title] that calls [onClick]. */
@Composable
fun SecondaryButton(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    OutlinedButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        androidx.compose.material3.Text(text = title)
    }
}

/**
 * Draws [content] at full content alpha while [enabled] and at the disabled alpha otherwise, so
 * disabled text looks disabled.
 */
@Composable
fun EnabledContentAlpha(enabled: Boolean, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalContentAlpha provides if (enabled) ContentAlpha.high else ContentAlpha.disabled,
        content = content,
    )
}
