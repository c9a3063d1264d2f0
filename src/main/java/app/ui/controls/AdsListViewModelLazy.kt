package app.ui.controls

import ads.list.ModifyUserCollectionsUiState
import ads.list.ModifyUserCollectionsViewModel
import kotlinx.coroutines.flow.StateFlow

/*
 * The collections sheet's content (ComposeContentLambda kind 5) reads the sheet members of the
 * sheet's lazily made view model through these.
 */

val Lazy<ModifyUserCollectionsViewModel>.uiState: StateFlow<ModifyUserCollectionsUiState>
    get() = value.uiState

fun Lazy<ModifyUserCollectionsViewModel>.onCollectionSelected(collectionId: String, selected: Boolean) =
    value.onCollectionSelected(collectionId, selected)

fun Lazy<ModifyUserCollectionsViewModel>.onSaveClick() = value.onSaveClick()
