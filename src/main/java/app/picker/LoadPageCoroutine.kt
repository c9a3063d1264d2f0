/*
 * Calls the list state's f with the next index, so offset 4 passes 5.
 */
package app.picker

import androidx.compose.foundation.lazy.LazyListState


suspend fun LazyListState.loadPage(offset: Int) {
    f(offset + 1)
}
