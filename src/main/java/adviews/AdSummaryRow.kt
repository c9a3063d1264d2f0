package adviews

import ads.AdSummary
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The summary of an ad on one line: title, then price when known, in the form the composed callbacks
 * call it: with the composer and the change flags passed by hand.
 */
fun AdSummaryRow(summary: AdSummary, modifier: Modifier, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = summary.title, style = MaterialTheme.typography.bodyMedium, maxLines = 1)
            summary.price?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
