/*
 * Turns each value from an upstream flow into a different shape and passes it on to a downstream
 * collector. The integer kind, fixed when the collector is built, picks the mapping: kinds 0 to 28
 * each have their own branch, and any other number falls to the last branch. Most branches cast,
 * convert and emit exactly once. Kinds 22 and 27 can drop a value, and kind 9 can throw instead of
 * emitting. The continuation-taking emit serves callers that pass a raw frame: it either returns a
 * finished emit's stored outcome or starts the suspending emit on that frame.
 */
package app.continuations

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import android.support.v4.media.session.toCollectionWithAdsCount
import app.ad.uimodel.AdUiModel
import app.count.AdsCollectionInfo
import app.core.ListElement
import app.datastore.DataStoreEmpty
import app.datastore.DataStoreError
import app.datastore.DataStoreResult
import app.datastore.DataStoreState
import app.datastore.DataStoreValue
import kotlinx.coroutines.flow.FlowCollector as FlowCollector2
import app.locality.flow.LocalitySearchStateModel
import app.locality.flow.SelectLocalityStateModel
import app.locality.flow.SwitchOff
import app.locality.flow.SwitchState
import app.ads.model.ActiveStatus
import app.ads.model.ParcelableModel
import app.actions.FlowEmitContinuation
import app.actions.SearchNameUiState
import app.actions.UpdateSearchStateModel
import app.markers.MessageMarker
import app.messaging.thread.AttachmentsUiState
import app.messaging.thread.DFlowEmitContinuation
import app.messaging.thread.DFlowEmitStateContinuation
import app.note.NoteMessageUiState
import app.renvelio.CollectionAdCount
import app.search.alerts.CreationDateUiState
import app.search.alerts.EditSearchStateModel
import app.search.alerts.RemoteNameModel
import app.savesearch.SaveSearchNameUiState
import app.savesearch.SaveSearchStateModel
import it.mivenia.android.messaging.data.model.Attachment
import saved.ads.CollectionAdCountContainsAd
import zone2.BottomSheetUiState
import zone2.FifthFlowEmitContinuation
import zone2.FirstFlowEmitContinuation
import zone2.FourthFlowEmitContinuation
import zone2.GeneralZoneState
import zone2.SecondFlowEmitContinuation
import zone2.SixthFlowEmitContinuation
import zone2.TextModel
import zone2.ThirdFlowEmitContinuation
import zone2.ZoneTextState
import kotlin.math.abs

/**
 * Maps each emitted value according to [kind] and forwards the result to [downstream].
 */
class MappingFlowCollector(
    private val downstream: FlowCollector2<Any?>,
    private val kind: Int,
) : flow.FlowCollector2 {

    /**
     * [emit] in the JVM calling form a continuation frame uses: [continuation] receives the
     * outcome when emitting suspends, and COROUTINE_SUSPENDED is returned then; otherwise the
     * outcome is returned at once. A frame that re-enters once its emit has finished (the sign bit
     * of its label set, value null) gets that emit's outcome back instead of a new emit.
     */
    @JvmName("emitWithContinuation")
    fun emit(value: Any?, continuation: Continuation<Any?>): Any? {
        // A set sign bit marks a frame coming back after its own emit suspended. Clearing it gives
        // the frame's state machine back its plain label, and the stored outcome is returned
        // instead of emitting the same value a second time.
        if (continuation is DFlowEmitContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label = continuation.label and Int.MAX_VALUE
            // The result holds a boxed Result, so getOrThrow rethrows a failure raised by the
            // downstream emit into the resuming frame.
            return (continuation.result as Result<*>).getOrThrow()
        }
        if (continuation is DFlowEmitStateContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label = continuation.label and Int.MAX_VALUE
            return (continuation.result as Result<*>).getOrThrow()
        }
        if (continuation is FlowEmitContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label = continuation.label and Int.MAX_VALUE
            return (continuation.result as Result<*>).getOrThrow()
        }
        if (continuation is FirstFlowEmitContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label = continuation.label and Int.MAX_VALUE
            return (continuation.result as Result<*>).getOrThrow()
        }
        if (continuation is SecondFlowEmitContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label = continuation.label and Int.MAX_VALUE
            return (continuation.result as Result<*>).getOrThrow()
        }
        if (continuation is ThirdFlowEmitContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label = continuation.label and Int.MAX_VALUE
            return (continuation.result as Result<*>).getOrThrow()
        }
        if (continuation is FourthFlowEmitContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label = continuation.label and Int.MAX_VALUE
            return (continuation.result as Result<*>).getOrThrow()
        }
        if (continuation is FifthFlowEmitContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label = continuation.label and Int.MAX_VALUE
            return (continuation.result as Result<*>).getOrThrow()
        }
        // This is the last of the nine frame types checked; a frame of any other type, or one
        // without the bit, always goes on to a fresh emit.
        if (continuation is SixthFlowEmitContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label = continuation.label and Int.MAX_VALUE
            return (continuation.result as Result<*>).getOrThrow()
        }
        // The suspend lambda runs at once on the caller's thread without a dispatcher. If the
        // downstream emit suspends, COROUTINE_SUSPENDED comes back and the continuation is resumed
        // later with the outcome.
        return (suspend { emit(value) }).startCoroutineUninterceptedOrReturn(continuation)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Every cast below is unchecked against kind, so a collector built with the wrong kind
        // fails with ClassCastException on its first value rather than at construction.
        when (kind) {
            0 -> {
                // Only the outer List cast is made here; each element's type is checked as the
                // loop reads it.
                val input = value as List<app.renvelio.RenveLioCollectionAdDetailCrossRef>
                // The list is presized to the input, and an empty input still emits an empty list.
                val mapped = ArrayList<saved.ads.RenveLioCollectionAdDetailCrossRef>(input.size)
                for (value: app.renvelio.RenveLioCollectionAdDetailCrossRef in input) {
                    mapped.add(
                        saved.ads.RenveLioCollectionAdDetailCrossRef(
                            collectionId = value.collectionId,
                            userId = value.userId,
                            adId = value.adId,
                        ),
                    )
                }
                downstream.emit(mapped)
            }
            // A null upstream value passes through as null, and the conversion is skipped.
            1 -> downstream.emit((value as app.renvelio.CollectionWithAdsCount?)?.toCollectionWithAdsCount())
            2 -> {
                val input = value as List<CollectionAdCount>
                val mapped = ArrayList<CollectionAdCountContainsAd>(input.size)
                // Each element keeps its adInCollection flag next to its converted collection, and
                // input order is kept.
                for (value: CollectionAdCount in input) {
                    mapped.add(
                        CollectionAdCountContainsAd(value.collectionWithAdsCount.toCollectionWithAdsCount(), value.adInCollection),
                    )
                }
                downstream.emit(mapped)
            }
            3 -> {
                val input = value as List<app.renvelio.CollectionWithAdsCount>
                val mapped = ArrayList<saved.ads.CollectionWithAdsCount>(input.size)
                for (value: app.renvelio.CollectionWithAdsCount in input) {
                    mapped.add(value.toCollectionWithAdsCount())
                }
                downstream.emit(mapped)
            }
            4 -> {
                val msg = value as String
                // For example, a 20-character message gives 480; a message longer than 500 gives a
                // negative count, which is not clamped.
                val remainingCharacters = 500 - msg.length
                downstream.emit(NoteMessageUiState(msg, remainingCharacters))
            }
            5 -> {
                // The cast only checks the type: true and false both become Unit, so downstream
                // sees one signal per upstream value.
                value as Boolean
                downstream.emit(Unit)
            }
            6 -> {
                // Index of the first visible item whose centre lies within half its size of the viewport centre.
                val model = value as LazyListLayoutInfo
                val items = model.items as List<*>
                // -1 means no item has matched yet; the loop ends at the first match, so the
                // lowest listed item wins.
                var idx = -1
                var i = 0
                while (i < items.size && idx < 0) {
                    val step = items[i] as LazyListItemInfo
                    // Keeps the low 32 bits of scrollPosition() and halves them; for example, low
                    // bits of 1080 give 540.
                    val centerX = (model.scrollPosition() and 0xFFFFFFFFL).toInt() / 2
                    val offset = -model.offset
                    // Worked case: start 400 and width 200 give a centre of 500. With offset 0 and
                    // centerX 540 the gap is 40, which is within 100, so this item's index is
                    // chosen.
                    val stepCenter = step.start + step.itemWidth / 2
                    if (abs(offset + stepCenter - centerX) <= step.itemWidth / 2) {
                        idx = step.index
                    }
                    i++
                }
                // When no item matches, or the list is empty, 0 is emitted.
                downstream.emit(maxOf(0, idx))
            }
            7 -> {
                val input = value as List<AdUiModel>
                val filtered = ArrayList<Any?>()
                for (element in input) {
                    // An ad is dropped if either coordinate is exactly 0.0; for example, latitude
                    // 45.0 with longitude 0.0 is filtered out.
                    if (element.latitude != 0.0 && element.longitude != 0.0) {
                        filtered.add(element)
                    }
                }
                downstream.emit(filtered)
            }
            8 -> {
                // Null passes through as a null AdsCollectionInfo.
                val it = value as saved.ads.CollectionWithAdsCount?
                val mapped: AdsCollectionInfo? = it?.let { source ->
                    AdsCollectionInfo(
                        id = source.collection.id,
                        name = source.collection.name,
                        lastViewedDate = source.collection.createdAt,
                        adsNumber = source.adsCount,
                    )
                }
                downstream.emit(mapped)
            }
            9 -> {
                // Only DataStoreValue reaches downstream. DataStoreError rethrows its own
                // throwable and ends collection, and the two remaining states throw
                // IllegalStateException.
                when (val result = value as DataStoreResult) {
                    is DataStoreError -> throw result.error
                    is DataStoreValue -> downstream.emit(result.value)
                    is DataStoreState,
                    is DataStoreEmpty,
                    -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                    )
                }
            }
            10 -> {
                // Null maps to false, and any Long, 0 included, maps to true.
                val l = value as Long?
                downstream.emit(l != null)
            }
            11 -> {
                // A null search name is sent as an empty string, next to the title error flag.
                val model = value as EditSearchStateModel
                downstream.emit(
                    RemoteNameModel(
                        name = model.search.name ?: "",
                        hasError = model.hasSearchTitleError,
                    ),
                )
            }
            12 -> {
                // The timestamp is passed unchanged into the UI state.
                val creationTimestamp = (value as EditSearchStateModel).search.creation_timestamp
                downstream.emit(CreationDateUiState(date = creationTimestamp))
            }
            13 -> {
                // Same null-to-empty rule for the name as kind 11, but it reads the name error
                // flag.
                val model = value as SaveSearchStateModel
                downstream.emit(
                    SaveSearchNameUiState(
                        searchName = model.search.name ?: "",
                        hasError = model.hasSearchNameError,
                    ),
                )
            }
            14 -> {
                // Kinds 14 to 17 each project one field of GeneralZoneState, so a separate
                // collector is needed per field.
                val generalZoneState = value as GeneralZoneState
                downstream.emit(generalZoneState.isLoading)
            }
            15 -> {
                val generalZoneState = value as GeneralZoneState
                downstream.emit(generalZoneState.error)
            }
            16 -> {
                val generalZoneState = value as GeneralZoneState
                // The fallback order is the suggestion's display name, then the location label,
                // then an empty string.
                downstream.emit(generalZoneState.suggestion?.displayName() ?: generalZoneState.location.label() ?: "")
            }
            17 -> {
                val generalZoneState = value as GeneralZoneState
                downstream.emit(generalZoneState.isSelectionReady)
            }
            18 -> {
                // Only the map-touched flag is carried into the bottom-sheet state.
                val mapTouched = (value as GeneralZoneState).isMapTouched
                downstream.emit(BottomSheetUiState(mapTouched))
            }
            19 -> {
                // The text is wrapped unchanged.
                val text = (value as ZoneTextState).text
                downstream.emit(TextModel(text))
            }
            20 -> {
                // Same null-to-empty name rule as kinds 11 and 13, with this model's name error
                // flag.
                val model = value as UpdateSearchStateModel
                downstream.emit(
                    SearchNameUiState(
                        searchName = model.search.name ?: "",
                        hasError = model.hasSearchNameError,
                    ),
                )
            }
            21 -> {
                // content() is taken from each element in order; the result list has the input's
                // size.
                val input = value as List<ListElement>
                val mapped = ArrayList<Any?>(input.size)
                for (value: ListElement in input) {
                    mapped.add(value.content())
                }
                downstream.emit(mapped)
            }
            22 -> {
                // A value that is not a MessageMarker is dropped without any emit.
                if (value is MessageMarker) {
                    downstream.emit(value)
                }
            }
            23 -> {
                val model = value as LocalitySearchStateModel
                // A null searched text is sent as an empty string.
                downstream.emit(model.searchedText ?: "")
            }
            24 -> {
                val model = value as SelectLocalityStateModel
                downstream.emit(
                    if (model.isLoading) {
                        SwitchOff
                    } else {
                        val suggestion = model.suggestion
                        SwitchState(
                            isEnabled = suggestion?.isSwitchEnabled() ?: false,
                            isChecked = suggestion?.isSwitchChecked() ?: false,
                        )
                    },
                )
            }
            25 -> {
                // A null value is not an ActiveStatus, so it maps to false.
                downstream.emit((value as ParcelableModel?) is ActiveStatus)
            }
            26 -> {
                val input = value as List<Attachment>
                // Sizes are summed in a Long, and 30 * 1024 * 1024 equals 31,457,280. A total of
                // exactly that amount is not flagged; one byte more is.
                var totalSize = 0L
                for (value: Attachment in input) {
                    totalSize += value.size
                }
                // Flags attachments whose combined size exceeds 30 MB.
                downstream.emit(
                    AttachmentsUiState(
                        attachments = input,
                        isMaxFileSizeReached = totalSize > 30 * 1024 * 1024,
                    ),
                )
            }
            27 -> {
                // Nulls are filtered out, and every other value passes unchanged.
                if (value != null) {
                    downstream.emit(value)
                }
            }
            28 -> {
                val number = value as Number
                // toInt drops any fraction and negatives clamp to 0; for example, 2.7 becomes 2
                // and -3 becomes 0.
                downstream.emit(number.toInt().coerceAtLeast(0))
            }
            else -> {
                // Any kind outside 0 to 28 lands here: positive numbers pass as Int, while zero
                // and negatives become null. For example, 5 gives 5 and 0 gives null.
                val number = value as Number
                downstream.emit(number.toInt().takeIf { it > 0 })
            }
        }
    }
}
