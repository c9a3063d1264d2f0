/*
 * Renders the messaging list's empty notice as a centered, full-width column at least 48dp tall.
 * It shows a headline picked by plural rules from the unread count, then a start-search button
 * whose click goes to the caller's callback.
 */
package app.fragment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.Dimensions
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.measurement.z1_2
import it.mivenia.android.R

@Composable
fun EmptyStateContent(unreadCount: Int, onStartSearchClick: () -> Unit) {
    // The theme's spacing sets both the headline's start inset and the button's horizontal inset.
    val padding = Dimensions.spacing
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.defaultMinSize(minHeight = 48.dp).fillMaxWidth()
    ) {
        // unreadCount is both the plural quantity and the format argument, so with 3 the locale's
        // form for 3 is chosen and 3 is filled into it.
        s1_2.a(
            pluralStringResource(R.plurals.messaging_empty_list_headline, unreadCount, *arrayOf(unreadCount)),
            Modifier.padding(start = padding)
        )
        z1_2.b(
            stringResource(R.string.button_text_start_search),
            onStartSearchClick,
            Modifier.padding(horizontal = padding)
        )
    }
}
