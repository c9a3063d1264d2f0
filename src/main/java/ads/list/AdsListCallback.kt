/*
 * Routes results from other screens, and events from the list, to the ads list fragment's view
 * model, adapter or presenter. Each instance serves one kind of result: callbackType, fixed at
 * construction, decides in onResult how the untyped result is cast and used, and a non-null result
 * of another type makes the cast throw. Contact and visit results find their adapter item from the
 * position they carry. The note result instead uses the position that AdsListHandler stored in the
 * fragment's selectedId when the note was opened. Scroll positions and map visibility go straight
 * to the view model.
 */
package ads.list

import android.os.Bundle
import androidx.fragment.app.q0_2
import app.analytics2.AnalyticsManager
import app.advertiser.ContactAgencyListResultOutput
import app.note.NoteResultOutput
import app.picker.PickerResult
import ad.detail2.NoteUpdatedEvent
import telviro.TelviRoResultOutput
import callbacks.OnFragmentResultCallback
import core.toAnalyticsData
import core.toListingAnalyticsModel
import events.BookVisitResultEvent
import events.ContactAgencyResultEvent
import fragments.changeEventFlowValue
import it.mivenia.android.ContextualException
import logging.Logger

class AdsListCallback(
    private val fragment: AdsListFragment,
    private val callbackType: Int
): BottomSheetRequestCallback, q0_2,
    OnFragmentResultCallback, adlist.OnLoadMoreAdsListener, (app.common.CommonUtils) -> Unit  {

    /** The action of the list's message that an ad was taken out: its undo puts the ad back. */
    override fun invoke(item: app.common.CommonUtils) = fragment.viewModel.restoreAd()

    override fun onResult(result: Any?) {
        val viewModel = fragment.viewModel

        // Types 2, 3 and 4 are matched exactly; any other value, 0 and 1 included, takes the visit
        // branch at the end.
        when (callbackType) {
            2 -> {
                val result = result as PickerResult?
                result?.let {
                    // A null result leaves the sort order unchanged.
                    viewModel.updateSortOrder(it.id)
                }
            }
            3 -> {
                val output = result as ContactAgencyListResultOutput?
                val position = output?.position
                val adId = output?.adId

                if (output != null && position != null) {
                    // Positions past the adapter's end are ignored: with 5 items, position 4 is
                    // handled and position 5 is skipped.
                    if (fragment.adAdapter.itemCount > position) {
                        val adUiModel = fragment.adAdapter.getAdAt(position)

                        // A mismatch between the id sent back and the ad now at that position is
                        // only logged; the ad found at that position is still used below.
                        if (adId != adUiModel?.adId) {
                            Logger.exception(
                                "AdsListFragment",
                                ContextualException(
                                    "Invalid ID in Contact Advertiser Callback",
                                    listOf("position=$position, expectedId=$adId, actualId=${adUiModel?.adId}")
                                )
                            )
                        }

                        if (adUiModel != null) {
                            adUiModel.ad?.let {
                                fragment.presenter?.returnAdResult(it)
                            }

                            // The single ad is read again only when the result asks to save it and
                            // its status flag is not yet set.
                            if (output.saveAd && !adUiModel.isStatusFlagSet()) {
                                viewModel.fetchAd(adUiModel, position)
                            }
                        }
                        // The event is raised whenever the position was in range, even when no ad
                        // was found there.
                        fragment.changeEventFlowValue(ContactAgencyResultEvent)
                    }
                }
            }
            4 -> {
                val output = result as NoteResultOutput?
                if (output != null) {
                    // This is the position AdsListHandler stored when the note was opened; it is
                    // cleared below in every case, so a repeated result with no new selection
                    // changes nothing.
                    val position = fragment.selectedId?.toInt()
                    if (position != null) {
                        val adUiModel = fragment.adAdapter.getAdAt(position)
                        // The adapter item is replaced with a copy carrying the new notes, so the
                        // list shows them at once; the ads are read again too, as the list's state,
                        // shown again when the screen starts again, holds the notes last read.
                        val newAdUiModel = adUiModel?.copy(note = output.notes)
                        if (newAdUiModel != null) {
                            fragment.adAdapter.replaceAd(position, newAdUiModel)
                            viewModel.fetchAds()

                            // Tracking happens only when the updated item carries an ad object.
                            val entryPoint = viewModel.analyticsEntryPoint
                            newAdUiModel.ad?.let {
                                AnalyticsManager.trackEvent(
                                    NoteUpdatedEvent(
                                        null,
                                        adInfo = it.toListingAnalyticsModel(),
                                        advertiserInfo = it.toAnalyticsData(),
                                        entryPoint = entryPoint
                                    )
                                )
                            }
                        }
                    }
                    fragment.selectedId = null
                }
            }
            else -> {
                val output = result as TelviRoResultOutput?
                val position = output?.position

                // Same position and id checks as the contact branch, but the ad goes to returnAd
                // and a visit event is raised.
                if (output != null && position != null) {
                    if (fragment.adAdapter.itemCount > position) {
                        val adUiModel = fragment.adAdapter.getAdAt(position)

                        if (output.adId != adUiModel?.adId) {
                            Logger.exception(
                                "AdsListFragment",
                                ContextualException(
                                    "Invalid ID in Contact Advertiser Callback",
                                    listOf("position=$position, expectedId=${output.adId}, actualId=${adUiModel?.adId}")
                                )
                            )
                        }

                        if (adUiModel != null) {
                            adUiModel.ad?.let {
                                fragment.presenter?.returnAd(it)
                            }

                            if (output.saveAd && !adUiModel.isStatusFlagSet()) {
                                viewModel.fetchAd(adUiModel, position)
                            }
                        }

                        fragment.changeEventFlowValue(BookVisitResultEvent)
                    }
                }
            }
        }
    }

    override fun onAdPositionChanged(adPosition: Int) {
        // The view model keeps this position as the list offset.
        fragment.viewModel.listOffsetDelegate.saveListOffset(adPosition)
    }

    /**
     * The list scrolled near its last ad: the saved ads are all loaded already, so only the
     * position of the last ad is kept, as [onAdPositionChanged] does.
     */
    override fun onLoadMoreAds() {
        // With an empty adapter this stores -1.
        onAdPositionChanged(fragment.adAdapter.itemCount - 1)
    }

    override fun i(data: Bundle, requestKey: String) {
        // A missing key reads as false.
        val adViewIsVisible = data.getBoolean("map_ad_view_is_visible")
        fragment.viewModel.setMapVisibility(adViewIsVisible)
    }
}
