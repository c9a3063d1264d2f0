package ads.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier

/**
 * One check row per collection of the add-to-collection sheet, checked when the ad is in that
 * collection; toggling a row reports the collection's id and the new checked state. Entries
 * without a collection are left out.
 */
internal fun LazyListScope.collectionItems(
    uiState: ModifyUserCollectionsUiState,
    onCollectionSelected: (String, Boolean) -> Unit,
) {
    val collections = uiState.collectionsAdCountContainsAd.filterNotNull()
    items(collections, key = { it.favoriteId }) { collection ->
        CheckboxItem(
            text = "${collection.name} (${collection.adCount})",
            checked = collection.containsAd,
            enabled = true,
            onCheckedStateChange = { checked -> onCollectionSelected(collection.favoriteId, checked) },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
