package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The background colour the content in scope is drawn on; unspecified outside a provider. */
val LocalBackgroundColor = staticCompositionLocalOf { Color.Unspecified }

/** [content] drawn on the background [color], which it reads from [LocalBackgroundColor]. */
@Composable
fun ProvideBackgroundColor(color: Color, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalBackgroundColor provides color, content = content)
}
