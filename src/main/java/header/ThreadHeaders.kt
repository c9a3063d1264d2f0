package header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ads.model.MessagingThread

/** The header of a messaging thread, for code that passes the composer itself. */
object ThreadHeaders {

    /**
     * The other participant's name and, when [showAd] is true (the thread is active; null counts
     * as false), the thread's ad below it: its title, and while [expanded] holds true its city and
     * price too. Tapping the header toggles [expanded].
     */
    @JvmStatic
    fun ThreadHeaderContent(
        thread: MessagingThread,
        showAd: Boolean?,
        expanded: MutableState<Boolean>,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            Column(modifier.clickable { expanded.value = !expanded.value }.padding(16.dp)) {
                Text(thread.participant.name, style = MaterialTheme.typography.subtitle1, maxLines = 1, overflow = TextOverflow.Ellipsis)
                val ad = thread.ad
                if (showAd == true && ad != null) {
                    Text(ad.title, style = MaterialTheme.typography.body2, maxLines = 2, overflow = TextOverflow.Ellipsis)
                    if (expanded.value) {
                        Text(listOf(ad.city, ad.price).filter { it.isNotBlank() }.joinToString(" · "), style = MaterialTheme.typography.caption)
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
