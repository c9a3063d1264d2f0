/*
 * Runs one of thirty actions, chosen by caseIndex, each treating the bound receiver as a specific
 * type and acting on it. The targets include the onboarding view model, plain and Compose views, a
 * credentials holder, the ad detail presenter, list, collection and messaging view models, an
 * edit-search context, a banners continuation and a messaging fragment. Ad detail cases usually
 * record an analytics event through the presenter's tracker first, then navigate, open a screen or
 * toggle the map. View model cases either change state directly or start work in viewModelScope,
 * which is cancelled when the view model is cleared. Both caseIndex and the receiver are fixed at
 * construction, so each instance always runs the same branch, and a receiver of the wrong type for
 * its index fails the cast with a ClassCastException.
 */
package app.dispatch

import ad.detail.AdDetailPresenter
import ad.detail.LayoutListener
import addetailevents.BookingInteraction
import ad.detail2.DetailAdMortgageClickedEvent
import ad.detail2.DetailBookingClickedEvent
import ad.detail2.DetailEnergeticEfficiencyExpandedEvent
import ad.detail2.DetailExpandFeatureTagsClickedEvent
import ad.detail2.DetailMainDataExpandedEvent
import ad.detail2.ListingMapOpenedEvent
import addetailevents.MortgageAction
import addetailevents.MortgageButtonPosition
import addetailevents.OpeningPoint
import ad.detail2.PrenotaAstaPvpClickedEvent
import ad.detail2.ReportErrorsClickedEvent
import ads.list.AdsListViewModel
import ads.list.CollectionViewModel
import ads.list.LoadCollectionLambda
import ads.list.SyncCollectionsLambda
import adtext.AdTexts
import analytics.events.AdvertiserInfo
import analytics.events.AdvertiserType
import android.os.Build
import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.viewModelScope
import banners.GetBannersContinuation
import com.google.android.gms.internal.measurement.T1_2
import contentcapture.ContentCaptureApi29
import contentcapture.ContentCaptureApi30
import contentcapture.ContentCaptureSessionWrapper
import app.credentials.CredentialsHolder
import editsearch.EditSearchContext
import app.analytics2.EntryPoint
import app.navigation.CallAdvertiser
import events.DismissEvent
import events.LoginRequestedEvent
import events.SearchRequestedEvent
import it.mivenia.android.ad.detail.energy.presentation.EnergyEfficiencyActivity
import it.mivenia.android.ad.detail.feature.presentation.KeyFeaturesActivity
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLogger
import mapping.AdMapper
import media.MediaType
import app.messaging.thread.AttachmentsBottomSheetFragment
import app.messaging.thread.MarkReadLambda
import app.messaging.thread.MessagingFragment
import app.messaging.thread.MessagingThreadDetailViewModel
import app.messaging.thread.SendMessageLambda
import app.analytics.events.AddAttachmentMessagingEvent
import messagingmapping.ThreadAdMapper
import app.fragment.MessagingThreadsViewModel
import messagingthreads.RefreshChatsLambda
import navigation.ActivityStarter
import ad.report.errors.AdReportErrorResultInput
import results.ResultLaunchers

/**
 * Bound function reference whose target is selected by [caseIndex].
 */
class AdDetailFunctionReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val caseIndex: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {
    /**
     * Most branches return Unit. Case 2 returns a session wrapper or null, case 4 a Rect or null,
     * and cases 5 and 6 return whatever the credentials response checks return. Any index not
     * matched, including negatives and values from 29 up, falls to the call-advertiser branch.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val viewModel = receiver as OnBoardingViewModel
                // update retries its copy until the compare-and-set succeeds, so a concurrent
                // change to other fields is not lost; cases 0 and 1 differ only in the visibility
                // value.
                viewModel._uiState.update { it.copy(isVisible = true) }
                Unit
            }
            1 -> {
                val viewModel = receiver as OnBoardingViewModel
                viewModel._uiState.update { it.copy(isVisible = false) }
                Unit
            }
            2 -> {
                val view = receiver as View
                // SDK_INT is read once for both gates: on API 28 both blocks are skipped and the
                // result is null, while on API 29 only the session lookup runs.
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 30) {
                    ContentCaptureApi30.setImportantForContentCapture(view, 1)
                }
                var session: ContentCaptureSessionWrapper? = null
                // The result stays null when the platform returns no session, so callers must
                // handle null on every API level.
                if (sdkInt >= 29) {
                    val platformSession = ContentCaptureApi29.getContentCaptureSession(view)
                    if (platformSession != null) {
                        session = ContentCaptureSessionWrapper(platformSession, view)
                    }
                }
                session
            }
            3 -> {
                val composeView = receiver as AndroidComposeView
                // clearFocus only runs when this view or one of its descendants holds focus;
                // otherwise the call does nothing.
                if (composeView.isFocused || composeView.hasFocus()) {
                    composeView.clearFocus()
                }
                Unit
            }
            4 -> (receiver as AndroidComposeView).focusedRect()
            5 -> (receiver as CredentialsHolder).response.hasAuthenticationResults()
            6 -> (receiver as CredentialsHolder).response.hasRemoteResults()
            7 -> {
                val presenter = receiver as AdDetailPresenter
                // The event is tracked before the mortgage check, so the click is recorded even
                // for ads without mortgage details.
                val event = DetailAdMortgageClickedEvent(
                    MortgageButtonPosition.BOTTOM,
                    MortgageAction.Calculate,
                    AdMapper.toAdInfo(presenter.ad),
                    AdMapper.toAdvertiserInfo(presenter.ad),
                )
                presenter.tracker.track(event)
                val mortgageDetail = presenter.ad.mortgageDetail
                // With no mortgage detail, nothing is shown, and the only effect is the tracked
                // event.
                if (mortgageDetail != null) {
                    presenter.fragment.showMortgage(mortgageDetail.url)
                }
                Unit
            }
            8 -> {
                val presenter = receiver as AdDetailPresenter
                // This acts as a toggle: the first call opens the map and sets isMapOpened, and
                // the next call closes it through closeMap.
                if (!presenter.isMapOpened) {
                    val event = ListingMapOpenedEvent(OpeningPoint.Bottom, AdMapper.toAdInfo(presenter.ad))
                    presenter.tracker.track(event)
                    val address = AdTexts.mapAddress(presenter.ad)
                    val fragment = presenter.fragment
                    val mapView = fragment.mapSectionView
                    if (mapView != null) {
                        val appBarLayout = fragment.binding.appBarLayout
                        val viewTreeObserver = appBarLayout.viewTreeObserver
                        // The global layout listener is attached before the app bar call and the
                        // bottom bar change below, so it is already registered for the layout pass
                        // those changes cause.
                        viewTreeObserver.addOnGlobalLayoutListener(
                            LayoutListener.MapLayoutObserver(viewTreeObserver, appBarLayout, fragment, address, mapView)
                        )
                        fragment.binding.appBarLayout.f(false, false, true)
                        fragment.binding.bottomBar.visibility = View.GONE
                    }
                    presenter.isMapOpened = true
                } else {
                    presenter.closeMap()
                }
                Unit
            }
            9 -> {
                val presenter = receiver as AdDetailPresenter
                // The click is tracked before the report screen is launched, using the fragment's
                // registered launcher and an input that wraps the current ad.
                presenter.tracker.track(ReportErrorsClickedEvent.instance)
                val ad = presenter.ad
                val fragment = presenter.fragment
                val input = AdReportErrorResultInput(ad)
                val activity = fragment.requireActivity()
                ResultLaunchers.launch(fragment.reportErrorsLauncher, input, activity)
                Unit
            }
            10 -> {
                val presenter = receiver as AdDetailPresenter
                val energyClass = presenter.ad.energyClass
                // Without an energy class, the screen is not opened and no event is tracked.
                if (energyClass != null) {
                    presenter.tracker.track(DetailEnergeticEfficiencyExpandedEvent(AdMapper.toAdInfo(presenter.ad)))
                    val fragment = presenter.fragment
                    val activity = fragment.requireActivity()
                    val context = fragment.requireContext()
                    // The new activity receives the energy class under the "arg_energy_class"
                    // extra.
                    val intent = T1_2.h(context, EnergyEfficiencyActivity::class.java)
                        .putExtra("arg_energy_class", energyClass)
                    ActivityStarter.start(activity, intent)
                }
                Unit
            }
            11 -> {
                val presenter = receiver as AdDetailPresenter
                // When the flag is off, the click does nothing.
                if (presenter.isTelreTroEnabled) {
                    presenter.navigateWithDetail(4, EntryPoint.AdDetailTelreTro)
                }
                Unit
            }
            12 -> {
                val presenter = receiver as AdDetailPresenter
                presenter.tracker.track(PrenotaAstaPvpClickedEvent.instance)
                // A missing extDetail or auctionPvp gives a null URL, and that null is passed on
                // to openUrl.
                presenter.openUrl(presenter.ad.extDetail?.auctionPvp?.url)
                Unit
            }
            13 -> {
                val presenter = receiver as AdDetailPresenter
                // A swipe-opened detail reports SWIPE; any other opening reports SELECT.
                val interaction = if (presenter.openedBySwipe) BookingInteraction.SWIPE else BookingInteraction.SELECT
                val event = DetailBookingClickedEvent(
                    interaction,
                    AdMapper.toAdInfo(presenter.ad, null, presenter.trackingSource, presenter.trackingPosition),
                    AdMapper.toAdvertiserInfo(presenter.ad),
                )
                presenter.tracker.track(event)
                presenter.openUrl(presenter.ad.externalUrl?.url)
                Unit
            }
            14 -> {
                val presenter = receiver as AdDetailPresenter
                // Excluded ads skip only the tracking; the features screen still opens.
                if (!presenter.ad.isExcludedFromTracking) {
                    presenter.tracker.track(DetailExpandFeatureTagsClickedEvent(AdMapper.toAdInfo(presenter.ad)))
                }
                val keyFeaturesGroups = presenter.ad.keyFeaturesGroups
                val featuresTags = presenter.ad.featuresTags
                val fragment = presenter.fragment
                val activity = fragment.requireActivity()
                val context = fragment.requireContext()
                val intent = T1_2.h(context, KeyFeaturesActivity::class.java)
                    .putParcelableArrayListExtra("arg_key_features_groups", keyFeaturesGroups?.let { ArrayList(it) })
                    .putStringArrayListExtra("arg_feature_tags", ArrayList(featuresTags))
                ActivityStarter.start(activity, intent)
                Unit
            }
            15 -> {
                val presenter = receiver as AdDetailPresenter
                // Only tracking happens here; the expansion itself is not performed in this
                // branch.
                presenter.tracker.track(DetailMainDataExpandedEvent(AdMapper.toAdInfo(presenter.ad)))
                Unit
            }
            16 -> {
                val presenter = receiver as AdDetailPresenter
                presenter.onMediaSectionClick(MediaType.FLOOR_PLANS, OpeningPoint.Bottom)
                Unit
            }
            17 -> {
                val viewModel = receiver as CollectionViewModel
                // The load runs in viewModelScope, so it stops if the view model is cleared.
                viewModel.viewModelScope.launch(block = LoadCollectionLambda(viewModel, null))
                Unit
            }
            18 -> {
                val viewModel = receiver as AdsListViewModel
                // Keeps only the selections that differ from the current saved state
                val changedSelections = viewModel.collectionSelections.value.filter { (collectionId, selected) ->
                    viewModel.collections.value.any {
                        it.collectionAdCount.collection.id == collectionId && it.containsAd != selected
                    }
                }
                // Example: with selections {A=true, B=false} and both collections already
                // containing the ad, A matches and is dropped, so only B goes to the sync. If
                // nothing changed, the sheet is dismissed without saving. A selection whose id
                // matches no collection is also dropped, because any() finds no match.
                if (changedSelections.isNotEmpty()) {
                    // isSaving is raised before the launch, so the saving state is already set
                    // when the sync coroutine starts.
                    viewModel.isSaving.value = true
                    viewModel.viewModelScope.launch(block = SyncCollectionsLambda(viewModel, changedSelections, null))
                } else {
                    viewModel.sendEvent(DismissEvent)
                }
                Unit
            }
            19 -> {
                val editSearchContext = receiver as EditSearchContext
                // Saving happens before dismissing so the edits are stored while the context is
                // still active.
                editSearchContext.save()
                editSearchContext.dismiss()
                Unit
            }
            20 -> {
                (receiver as EditSearchContext).performDelete()
                Unit
            }
            21 -> {
                (receiver as MessagingThreadsViewModel).loadChats()
                Unit
            }
            22 -> {
                val viewModel = receiver as MessagingThreadsViewModel
                viewModel.viewModelScope.launch(block = RefreshChatsLambda(viewModel, null))
                Unit
            }
            23 -> {
                (receiver as MessagingThreadsViewModel).sendEvent(LoginRequestedEvent)
                Unit
            }
            24 -> {
                (receiver as MessagingThreadsViewModel).sendEvent(SearchRequestedEvent)
                Unit
            }
            25 -> {
                (receiver as GetBannersContinuation).resume()
                Unit
            }
            26 -> {
                val fragment = receiver as MessagingFragment
                // The attachment click is tracked, then a new bottom sheet is shown each time
                // under the tag "BottomSheetFilesDialog".
                fragment.viewModel.tracker.track(AddAttachmentMessagingEvent.instance)
                AttachmentsBottomSheetFragment()
                    .show(fragment.parentFragmentManager, "BottomSheetFilesDialog")
                Unit
            }
            27 -> {
                val viewModel = receiver as MessagingThreadDetailViewModel
                val draftText = viewModel.draftText
                // The draft is trimmed, then cleared before the send starts, so the input empties
                // at once. For example, "  hi " is sent as "hi".
                val text = draftText.value.trim()
                draftText.value = ""
                viewModel.viewModelScope.launch(block = SendMessageLambda(viewModel, text, null))
                Unit
            }
            28 -> {
                val viewModel = receiver as MessagingThreadDetailViewModel
                // Only the first call that flips the flag from false to true launches the
                // mark-read coroutine; later calls see true and do nothing.
                if (viewModel.markReadStarted.compareAndSet(false, true)) {
                    viewModel.viewModelScope.launch(block = MarkReadLambda(viewModel, null))
                }
                Unit
            }
            else -> {
                // Call-advertiser branch, reached by every index not handled above.
                val viewModel = receiver as MessagingThreadDetailViewModel
                val args = viewModel.args
                // Without phone numbers, the click is only logged and no event is sent.
                if (args.phoneNumbers.isEmpty()) {
                    AppLogger.info("MessagingThreadDetailViewModel", "Call agency clicked with no phone numbers")
                } else {
                    // The thread's ad data is first mapped to an ad, then to tracking info; this
                    // is null when the arguments carry no ad.
                    val adInfo = args.adInfo?.let { AdMapper.toAdInfo(ThreadAdMapper.toAd(it)) }
                    val agencyInfo = args.agencyInfo
                    val advertiserId = agencyInfo?.id?.toString()
                    // Example: agencyInfo with id 42 gives advertiserId "42" and AGENCY, while a
                    // missing agencyInfo or id gives a null advertiserId and PRIVATE.
                    val advertiserType = if (agencyInfo?.id == null) AdvertiserType.PRIVATE else AdvertiserType.AGENCY
                    val phoneNumbers = args.phoneNumbers
                    val advertiserInfo = AdvertiserInfo(advertiserId, null, phoneNumbers, advertiserType)
                    viewModel.sendEvent(CallAdvertiser(phoneNumbers, adInfo, advertiserInfo))
                }
                Unit
            }
        }
    }
}

/**
 * The bounds of the focused view inside this compose view, in its own coordinates; null when
 * nothing inside it holds the focus.
 */
private fun AndroidComposeView.focusedRect(): android.graphics.Rect? {
    val focused = findFocus() ?: return null
    val rect = android.graphics.Rect()
    focused.getDrawingRect(rect)
    // getDrawingRect fills the rect in the focused view's own coordinates, and the offset maps it
    // into this view's space. The offset is skipped when this view itself holds focus, because the
    // rect is already in its coordinates.
    if (focused !== this) offsetDescendantRectToMyCoords(focused, rect)
    return rect
}
