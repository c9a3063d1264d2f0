package app.ui.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material.TopAppBar as MaterialTopAppBar

/**
 * Material's top app bar, for code that passes the composer itself: [title] over the bar, the
 * [navigationIcon] at its start (none when null) and the [actions] at its end, on [backgroundColor]
 * with its content in [contentColor], raised by [elevation] dp. A null [modifier] lays the bar out
 * as it comes; [windowInsets] and [contentPadding] are not used, the bar keeps Material's own.
 */
fun TopAppBar(
    title: ComposableLambda,
    modifier: Modifier?,
    navigationIcon: ComposableLambda?,
    actions: (@Composable RowScope.() -> Unit)?,
    backgroundColor: Color,
    contentColor: Color,
    elevation: Int,
    windowInsets: Any?,
    contentPadding: Any?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val bar: @Composable () -> Unit = {
        MaterialTopAppBar(
            title = { title.invoke(currentComposer, 1) },
            modifier = modifier ?: Modifier,
            navigationIcon = navigationIcon?.let { icon -> { icon.invoke(currentComposer, 1) } },
            actions = actions ?: {},
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            elevation = elevation.dp,
        )
    }
    @Suppress("UNCHECKED_CAST")
    (bar as (Composer, Int) -> Unit).invoke(composer, changed or 1)
}
