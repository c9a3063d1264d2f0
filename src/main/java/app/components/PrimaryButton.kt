package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The main action of a screen: a filled button labelled [title] that calls [onClick]; same as
 * [app.ui.components.PrimaryButton], under the package the pickers import it from.
 */
@Composable
fun PrimaryButton(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    app.ui.components.PrimaryButton(title, onClick, modifier, enabled)
}
