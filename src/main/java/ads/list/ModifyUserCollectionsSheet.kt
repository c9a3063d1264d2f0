package ads.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/*
 * The sheet that adds an ad to the user's collections or removes it from them, under the names
 * its callers use: the list screen opens it as AddOrRemoveAdFromCollectionsFragment and its
 * content reads it as ModifyUserCollectionsFragment.
 */

/** The add or remove collections sheet, as its content names it. */
typealias ModifyUserCollectionsFragment = MapBottomSheetFragment

/** The add or remove collections sheet, as the saved ads list opens it. */
typealias AddOrRemoveAdFromCollectionsFragment = MapBottomSheetFragment

/**
 * The sheet's two buttons: kind 1 closes the sheet and any other kind closes it and opens the
 * collection creation screen in its place.
 */
class ModifyCollectionsAction(
    private val fragment: MapBottomSheetFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            fragment.onCloseClick()
        } else {
            fragment.onCreateCollectionClick()
        }
    }
}

/**
 * The sheet's content for code that passes the composer itself: [AddToCollectionSheet] with the
 * close, create, selection and save callbacks.
 */
fun ModifyUserCollectionsScreen(
    uiState: ModifyUserCollectionsUiState,
    onCloseClick: () -> Unit,
    onCreateCollectionClick: () -> Unit,
    onCollectionSelected: (String, Boolean) -> Unit,
    onSaveClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = {
        AddToCollectionSheet(uiState, onCloseClick, onCreateCollectionClick, onCollectionSelected, onSaveClick)
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed or 1)
}
