package app.ui.controls

import ads.list.AdsListViewModel
import ads.list.ModifyUserCollectionsUiState
import kotlinx.coroutines.flow.StateFlow

/*
 * The collections sheet's content (ComposeContentLambda kind 5) reads the sheet members of the
 * sheet's lazily made view model through these.
 */

val Lazy<AdsListViewModel>.uiState: StateFlow<ModifyUserCollectionsUiState>
    get() = value.uiState

fun Lazy<AdsListViewModel>.onCollectionSelected(collectionId: String, selected: Boolean) =
    value.onCollectionSelected(collectionId, selected)

fun Lazy<AdsListViewModel>.onSaveClick() = value.onSaveClick()
