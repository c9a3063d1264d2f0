/*
 * Draws one row of a lazy list, choosing the layout from kind. Kind 0 shows a collection with its
 * ad count, kind 1 shows an attachment, and any other kind shows a checkbox for a collection item.
 * Because items and onClick are untyped, each branch casts them to the types its kind implies, so
 * the caller must pass a list and callback that match kind.
 */
package ads.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import attachments.AttachmentImage
import attachments.AttachmentItem
import app.dispatch.ViewModelFactoryProvider
import handlers.ComposeClickHandler
import it.mivenia.android.messaging.data.model.Attachment
import saved.ads.CollectionWithAdsCount
import theme.Dimens

class LazyItemContentLambda(
        private val kind: Int,
        private val items: List<Any?>,
        private val onClick: Function<*>,
) {
    @Composable
    operator fun invoke(
            lazyItem: LazyItemScope,
            index: Int,
    ) {
        when (kind) {
            0 -> {
                // index must be within items, and the element must be a CollectionWithAdsCount, or
                // the cast throws.
                val uiModel = items[index] as CollectionWithAdsCount
                Column {
                    val collection = uiModel.collection
                    val onCollectionClick = onClick as Function1<CollectionWithAdsCount, Unit>
                    // Keying remember on both the callback and the model keeps the same click
                    // wrapper across recompositions until either one changes.
                    val callback = remember(onCollectionClick, uiModel) {
                        ViewModelFactoryProvider(
                            22,
                            onCollectionClick,
                            uiModel,
                        )
                    }
                    CollectionItem(
                        collection.name,
                        uiModel.adsCount,
                        false,
                        callback,
                    )
                }
            }
            1 -> {
                val it = items[index] as Attachment
                // Only attachments whose main content type is exactly "image" go to
                // AttachmentImage; every other type, including an image subtype reported under a
                // different main type, uses AttachmentItem.
                val isImage = it.contentType.mainType == "image"
                val onAttachmentClick = onClick as Function1<Attachment, Unit>
                if (isImage) {
                    AttachmentImage(it, onAttachmentClick, null)
                } else {
                    AttachmentItem(it, onAttachmentClick, null)
                }
            }
            else -> {
                val hotspot = items[index] as CollectionItemUiModel
                // For example, name "Beach" with count 4 gives the label "Beach (4)".
                val label = "${hotspot.name} (${hotspot.count})"
                val onItemChange = onClick as Function2<CollectionItemUiModel, Boolean, Unit>
                // As in kind 0, the wrapper that reports checkbox changes is rebuilt only when the
                // callback or the item changes.
                val idle = remember(onItemChange, hotspot) {
                    ComposeClickHandler(
                        2,
                        onItemChange,
                        hotspot,
                    )
                }
                CheckboxItem(
                    label,
                    hotspot.isChecked,
                    hotspot.isEnabled,
                    idle,
                    Modifier.padding(horizontal = Dimens.horizontalPadding),
                    null,
                )
            }
        }
    }
}
