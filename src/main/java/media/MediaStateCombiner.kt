package media

import ad.media.SelectedTabUiState
import ad.media.PhotoSectionSuspendLambda

/**
 * Combines a media screen's selected tab with the number of label tabs of its photo grid into
 * whether the grid's label tabs show ([ad.media.PhotoSectionSuspendLambda]). [arity] and [kind]
 * say which combination this is; the media screen uses 3 and 0.
 */
class MediaStateCombiner(
    private val arity: Int,
    private val kind: Int,
    private val continuation: Any?,
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(selectedTab: Any?, tabCount: Any?): Any? =
        PhotoSectionSuspendLambda(selectedTab as SelectedTabUiState, tabCount as Int)
}
