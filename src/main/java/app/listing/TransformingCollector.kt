/*
 * Turns each value from an upstream flow into a derived value for a downstream collector, choosing
 * the conversion by the integer kind fixed at construction, and any kind outside 0 to 14 falls to
 * the last branch. The conversions cover Compose sizes and layout constraints into image-loader
 * sizes, lists into sections, chat contact mapping and metro menu state. Every branch casts the
 * incoming value unchecked, so a value of the wrong type for its kind fails with a
 * ClassCastException. Kinds 0, 1 and 5 can drop a value, while each other kind emits exactly one
 * result per upstream value, which may be null.
 */
package app.listing

import agency.detail.PickerOpen
import agency.detail.PickerViewModel
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.unit.Constraints
import app.chat.ContactEntity
import app.chat.model.ChatContact
import app.locality.flow.FactoryLambda
import app.locality.metro.CityStateModel
import app.locality.metro.GeneralStateModel
import app.locality.metro.MetroChild
import app.locality.metro.MetroConfirmButtonUiState
import app.locality.metro.MetroMenuUiState
import bm.z_2
import coil.size.Dimension
import it.mivenia.android.model.entity.User
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import r3.c
import sections.CarouselSection
import sections.ShortcutsSection
import validation.ValidationResult
import it.mivenia.android.core.R

/**
 * Maps each upstream value according to [kind] and forwards the result to [downstream].
 */
class TransformingCollector(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int,
) : flow.FlowCollector2 {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // The branch is chosen again on every emit, though kind never changes for an instance.
        when (kind) {
            0 -> {
                val size = value as Size
                // A NaN dimension fails both comparisons below and is dropped, while an infinite
                // one passes them, and for example Size(0.3, 40) emits nothing at all.
                val targetSize = when {
                    size.isUnspecified -> coil.size.Size.c
                    // Only sizes of at least half a pixel in both dimensions are forwarded
                    size.width >= 0.5f && size.height >= 0.5f -> {
                        // Only finite dimensions are rounded to whole pixels, and an infinite one
                        // becomes Dimension.Undefined instead. For example, a width of 12.6 becomes Dimension.Pixels(13).
                        val width = if (size.width.isFinite()) Dimension.Pixels(size.width.roundToInt()) else Dimension.Undefined
                        val height = if (size.height.isFinite()) Dimension.Pixels(size.height.roundToInt()) else Dimension.Undefined
                        coil.size.Size(width, height)
                    }
                    else -> null
                }
                targetSize?.let { downstream.emit(it) }
            }
            1 -> {
                val constraints = value as Constraints
                // Zero constraints are skipped, and an unbounded axis maps to Dimension.Undefined instead of its
                // max value.
                val targetSize = if (constraints.isZero) {
                    null
                } else {
                    val width = if (constraints.hasBoundedWidth) Dimension.Pixels(constraints.maxWidth) else Dimension.Undefined
                    val height = if (constraints.hasBoundedHeight) Dimension.Pixels(constraints.maxHeight) else Dimension.Undefined
                    coil.size.Size(width, height)
                }
                targetSize?.let { downstream.emit(it) }
            }
            2 -> {
                val items = value as List<Nothing>
                // An empty list still emits, as null, so the downstream receives null rather than
                // no emission.
                val carouselSection = if (items.isEmpty()) null else CarouselSection(items)
                downstream.emit(carouselSection)
            }
            3 -> {
                val shortcutItems = value as List<Nothing>
                // Same rule as kind 2: an empty list emits null, a non-empty one a new section
                // wrapping it.
                val shortcutsSection = if (shortcutItems.isEmpty()) null else ShortcutsSection(shortcutItems)
                downstream.emit(shortcutsSection)
            }
            4 -> {
                // The upstream value is a page stream; paging's multicasting of it is public only as
                // Flow<PagingData>.cachedIn(scope), which the flow's owner applies, so it is forwarded.
                val missingData = value as androidx.paging.PagingData<*>
                downstream.emit(missingData)
            }
            // Only the second element is forwarded, and a null second emits nothing, so this kind
            // can skip values.
            5 -> {
                (value as Pair<*, *>).second?.let { downstream.emit(it) }
            }
            6 -> {
                // True only for VALID, and every other result becomes false.
                val isHomeDetailsValidationPassed =
                    (value as ValidationResult) == ValidationResult.VALID
                downstream.emit(isHomeDetailsValidationPassed)
            }
            7 -> {
                // Each entity maps to a contact keeping only adId, threadId and startChatDate, in
                // the same list order.
                val chatContacts = (value as List<ContactEntity>).map { contactEntity ->
                    ChatContact(
                        adId = contactEntity.adId,
                        threadId = contactEntity.threadId,
                        startChatDate = contactEntity.startChatDate,
                    )
                }
                downstream.emit(chatContacts)
            }
            8 -> {
                // An empty list emits null instead of failing.
                val cluster = (value as List<*>).firstOrNull()
                downstream.emit(cluster)
            }
            9 -> {
                // A null string stays null, otherwise leading and trailing whitespace is removed,
                // so "  abc " becomes "abc".
                val normalized = (value as String?)?.trim()?.toString()
                downstream.emit(normalized)
            }
            10 -> {
                // Only the user's published ad count is forwarded.
                val publishedAdsCount = (value as User).publishedAdsCount
                downstream.emit(publishedAdsCount)
            }
            11 -> {
                val isMultiSelectEnabled = value as Boolean
                // True selects PickerOpen and false selects PickerViewModel.
                val emitValue = if (isMultiSelectEnabled) {
                    PickerOpen
                } else {
                    PickerViewModel
                }
                downstream.emit(emitValue)
            }
            12 -> {
                val generalStateModel = value as GeneralStateModel
                val currentVisibleMetroChild = generalStateModel.currentVisibleMetroChild
                // Both the menu title and its visibility depend on whether the visible child is
                // the map tag.
                val isMapToggleContentDescription = currentVisibleMetroChild == MetroChild.MAP_TAG
                val toggleMenuTitleResId = if (isMapToggleContentDescription) {
                    R.string.RC_metro_map_show
                } else {
                    R.string.RC_metro_search
                }
                // When the map tag is not the visible child the menu is always visible, and when
                // it is, isToggleMenuVisible decides.
                val menuUiState = MetroMenuUiState(
                    toggleMenuTitleResId,
                    !isMapToggleContentDescription || generalStateModel.isToggleMenuVisible,
                )
                downstream.emit(menuUiState)
            }
            13 -> {
                // The button is enabled once at least one metro is selected.
                val confirmButtonEnabled = !(value as CityStateModel).selectedMetroList.isEmpty()
                downstream.emit(MetroConfirmButtonUiState(confirmButtonEnabled))
            }
            14 -> {
                // The flag is forwarded as it is, with no filtering of repeated values.
                downstream.emit((value as GeneralStateModel).isLoading)
            }
            else -> {
                // Keys are the adId as a string, and if two contacts share an adId the later one
                // in the list wins, since associateBy keeps the last.
                val chatContactsToObjects: Map<String, Any?> = (value as List<ChatContact>).associateBy(
                    keySelector = { it.adId.toString() },
                    valueTransform = { it },
                )
                downstream.emit(chatContactsToObjects)
            }
        }
    }
}
