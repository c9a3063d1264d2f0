package app.messaging.thread

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.concurrency.ActivityNavigator

/**
 * The label shown above a thread's messages, laid out by [modifier]; called with the composer by
 * the compiled thread content.
 */
internal fun ActivityNavigator.Companion.Title(text: String, modifier: Modifier, composer: Composer, changed: Int) {
    val title: @Composable () -> Unit = { Text(text = text, modifier = modifier, style = MaterialTheme.typography.titleSmall) }
    @Suppress("UNCHECKED_CAST")
    (title as (Composer, Int) -> Unit).invoke(composer, changed or 1)
}
