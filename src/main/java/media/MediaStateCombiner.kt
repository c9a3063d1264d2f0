package media

import ad.media.SelectedTabUiState
import auth.credential.Credential

/**
 * Combines a media screen's items with its selected position into the selected tab's state: the
 * position and the type of the item at it. [arity] and [kind] say which combination this is; the
 * media screen uses 3 and 0. A position outside the items throws.
 */
class MediaStateCombiner(
    private val arity: Int,
    private val kind: Int,
    private val continuation: Any?,
) : suspend (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(items: Any?, position: Any?): Any? {
        val index = position as Int
        return SelectedTabUiState(index, (items as List<Credential>)[index].type)
    }
}
