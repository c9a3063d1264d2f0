package Qh

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The app's top bar: [title] with an optional [subtitle] under it in a smaller style, an optional
 * [navigationIcon], the [actions] at the end, all drawn in [contentColor] on [containerColor];
 * [bottomContent], when given, is shown under the bar on the same background.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(
    title: @Composable () -> Unit,
    navigationIcon: (@Composable () -> Unit)?,
    actions: @Composable RowScope.() -> Unit,
    containerColor: Color,
    contentColor: Color,
    subtitle: (@Composable () -> Unit)?,
    bottomContent: (@Composable () -> Unit)?,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.background(containerColor)) {
        TopAppBar(
            title = {
                Column {
                    title()
                    if (subtitle != null) {
                        ProvideTextStyle(MaterialTheme.typography.bodySmall) { subtitle() }
                    }
                }
            },
            navigationIcon = { navigationIcon?.invoke() },
            actions = actions,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = containerColor,
                titleContentColor = contentColor,
                navigationIconContentColor = contentColor,
                actionIconContentColor = contentColor,
            ),
        )
        if (bottomContent != null) {
            CompositionLocalProvider(LocalContentColor provides contentColor) { bottomContent() }
        }
    }
}
