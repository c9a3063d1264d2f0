package labels

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import listings.ListingInfo

/**
 * A label of a listing: [label] then the listing's value, in the form the composed callbacks call it:
 * with the composer and the change flags passed by hand.
 */
fun ListingInfoLabel(info: ListingInfo, label: String, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        Text(text = "$label ${info.value}", style = MaterialTheme.typography.bodySmall)
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
