package search

import android.os.Bundle
import utils.ContextUtils

/**
 * Request data of the server sign-in options.
 */
object SearchState {

    /** The options bundle naming the server client id the token is requested for. */
    @JvmStatic
    fun createBundle(serverClientId: String): Bundle = ContextUtils.createBundle(serverClientId)

    /**
     * The search field: [query]'s text, [hint] shown while nothing is typed; each edit goes to
     * [onQueryChange] (a `(String) -> Unit`). For code that passes the composer itself.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun SearchContent(query: query.SearchQuery, hint: String, onQueryChange: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) {
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.material3.OutlinedTextField(
                value = query.text,
                onValueChange = onQueryChange as (String) -> Unit,
                placeholder = { androidx.compose.material3.Text(hint) },
                singleLine = true,
            )
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 1)
    }
}
