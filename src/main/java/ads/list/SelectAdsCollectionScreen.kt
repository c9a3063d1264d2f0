package ads.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.count.AdsCollectionInfo

/**
 * The select-collection sheet's content for code that passes the composer itself: [SelectAdsDialog]
 * with the collection picked going to [onCollectionClick].
 */
fun SelectAdsCollectionScreen(
    uiState: SelectAdsCollectionUiState,
    onCollectionClick: (Any?) -> Unit,
    onCloseClick: () -> Unit,
    onCreateCollectionClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = {
        SelectAdsDialog(uiState, { info: AdsCollectionInfo -> onCollectionClick(info) }, onCloseClick, onCreateCollectionClick)
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed or 1)
}
