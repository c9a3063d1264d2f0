/*
 * Builds a coroutine block that sends a collection chooser action, choosing the list or map filter
 * entry point from viewModeState.
 */
package ads.list

import app.analytics2.EntryPoint
import app.navigation.AdsCollectionChooserAction
import kotlinx.coroutines.CoroutineScope

internal fun AdsListViewModel2.filterTypeBlock(): suspend CoroutineScope.() -> Unit = {
    val entryPoint =
        if (viewModeState.value == PickerAlignment) EntryPoint.AdSavedListFilter
        else EntryPoint.AdSavedMapFilter
    send(AdsCollectionChooserAction(entryPoint))
}
