package adviews

import ads.AdSummary
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The summary of an ad in a card: title, then price and place when known, in the form the composed
 * callbacks call it: with the composer and the change flags passed by hand. [modifier] is the empty
 * modifier the callers hold.
 */
fun AdSummaryCard(summary: AdSummary, modifier: g0.l, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        Card(modifier = modifier.a) {
            Column(modifier = Modifier.padding(12.dp)) {
                Text(text = summary.title, style = MaterialTheme.typography.titleSmall)
                summary.price?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
                summary.place?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
