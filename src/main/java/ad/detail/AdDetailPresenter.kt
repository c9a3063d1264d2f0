/*
 * Drives the ad detail screen: it reads an Ad, writes it onto the views of an AdDetailFragment,
 * and turns taps on that screen into tracked analytics events, new screens and ad requests.
 * checkOneTapSignIn runs the binding steps in a fixed order: gallery, toolbar, media tiles,
 * summary, section list, then contact buttons. Only after that may it offer one-tap sign-in, and
 * showContent later swaps the loading state for the full content. The methods share the ad, the
 * bit set pendingFlags (4 for the price proposal, 8 for the mortgage), searchId (also read as the
 * user's note) and the running ad requests, which are kept so they can be dropped. Actions that
 * need a logged-in user store a code in pendingPosition and open login, and
 * handlePendingNavigation replays that action once afterwards.
 */
package ad.detail

import actions.ActionCallback
import delegate.ContactDelegate
import app.advertiser.PagedAd
import analytics.events.AdvertiserInfo
import app.analytics2.AnalyticsManager
import app.analytics2.EntryPoint
import analytics.EventSink
import app.analytics2.SearchAnalyticsTracker
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import app.ui.controls.FeedbackAnimatorListener
import banners.MortgageBanner
import callbacks.BinaryCallback
import callbacks.UnaryCallback
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.material.appbar.AppBarLayout
import common.ContextUtils
import comparators.OrderComparator
import config.RemoteConfig
import costs.CostsMapper
import eventmapping.toAdProperties
import eventmapping.toListingProperties
import events.ClickAction
import events.ClickSource
import ad.detail2.DetailAdBannerListClickedEvent
import ad.detail2.DetailAdBottomBannerListClickedEvent
import ad.detail2.DetailAdFotoPlanClickedEvent
import ad.detail2.DetailAdMortgageClickedEvent
import ad.detail2.DetailAdPhotoGalleryClickedEvent
import ad.detail2.DetailAdPlanGalleryClickedEvent
import ad.detail2.DetailAdVideoGalleryClickedEvent
import ad.detail2.DetailAdVirtualTourClickedEvent
import ad.detail2.ListingMapOpenedEvent
import ad.detail2.OpeningPoint
import ad.detail2.AdMortgagePosition
import extensions.Extensions
import formatting.AdFormatter
import app.ui.icons.CollectionIconMapper
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.ContextualException
import it.mivenia.android.R
import it.mivenia.android.ad.detail.domain.model.BannerData
import it.mivenia.android.ad.detail.domain.model.Feature
import it.mivenia.android.ad.detail.domain.model.MainFeatures
import it.mivenia.android.ad.detail.map.presentation.AdDetailMapActivity
import it.mivenia.android.ad.detail.summary.presentation.AdDetailSummaryView
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.webview.presentation.WebViewSlidingActivity
import it.mivenia.android.widget.f
import kotlinx.coroutines.launch
import app.concurrency.ActivityNavigator
import logging.Logger
import app.login3.LoginFromAdInput
import media.AdMediaItem
import media.MediaType
import mediasection.MediaListProvider
import mediasection.MediaSectionProvider
import app.messaging.coroutines.CreateThreadTask
import navigation.AdBackStackEntry
import navigation.AdNavCoordinator
import navigation.AdNavCoordinatorImpl
import app.note.NoteResultInputParams
import onetap.OneTapSignInCallback
import ordering.SectionOrderer
import ads.visibility.AdVisibilityPolicy
import ad2.AdRepository
import request.AdRequest
import app.search4.ParcelableEvent
import sectionorder.DefaultSectionOrder
import sections.AdSectionBuilder
import sections.AdSectionListeners
import session.SessionHolder
import signin.OneTapSignInPolicy
import sorting.SectionSorter
import app.pages.SurfaceData
import app.pages.SurfaceModel
import app.ad.AdActionTask
import app.ad.AdSubmitTask
import app.ad.AdTask
import text.StringResource
import app.ui.model2.StringValue
import tracking.SessionTracker
import typography.TextStyle
import ui.UiUtils
import app.login2.UserManager
import util.CommonUtils

/**
 * Presenter for one ad shown in an AdDetailFragment. ad and pendingFlags are mutable and are read
 * afresh by every binding and click method. adId is the ad's position in the list it came from,
 * which is why it goes into PagedAd and into tracked events as the position. The fragment and the
 * presenter reach each other both ways: the presenter writes to view.binding, and the fragment's
 * presenter is cast back to AdDetailPresenter in showContent.
 */
class AdDetailPresenter(
    private val context: Context,
    var ad: Ad,
    var pendingFlags: Int,
    val adId: Int?,
    val searchInfo: ParcelableEvent,
    val view: AdDetailFragment,
    private val adRepository: AdRepository,
    private val scheduler: SearchAnalyticsTracker,
    val contactAdvertiserDelegate: ContactDelegate,
    val adNavCoordinator: AdNavCoordinator,
    val tracker: SessionHolder,
    private val photoStartIndex: Int,
    val source: String?,
    private val isModal: Boolean,
    private val isFromSearch: Boolean,
    private val router: CollectionIconMapper,
    private val isSaved: AdTask,
    private val visibilityPolicy: AdVisibilityPolicy,
    private val entryPoint: EntryPoint,
    private val mediaRepository: MediaSectionProvider,
    val mediaUseCase: MediaListProvider,
    var searchId: String?,
    private val sessionTracker: SessionTracker,
    private val abTestController: OneTapSignInPolicy,
    private val sessionManager: UserManager,
    private val eventBus: AdTask,
    private val sectionBuilder: AdSectionBuilder,
    private val sorter: SectionSorter,
    private val orderer: SectionOrderer,
    private val configFlags: c_2,
    private val dataCache: RemoteConfig
) : AdDetailView {

    /** The fragment this presenter drives: [view], under the name the click handlers read. */
    val fragment: AdDetailFragment
        get() = view

    /** The ad's status flags ([pendingFlags]), under the name the result callbacks read. */
    val flags: Int
        get() = pendingFlags

    /** The ad's status flags ([pendingFlags]), as the ad is opened again with them. */
    val adStatus: Int
        get() = pendingFlags

    /**
     * The user's note on the ad ([searchId], which the note section, the note screen and the ad
     * requests read as the note), as last saved from the note screen.
     */
    var note: String?
        get() = searchId
        set(value) { searchId = value }

    /** The analytics the screen reports its events to. */
    val analytics: AnalyticsManager
        get() = AnalyticsManager.instance

    /** Sets the status flag [flag] on the ad; flags already set stay set. */
    fun addFlag(flag: Int) {
        // Bitwise or, so setting a flag twice is harmless: with pendingFlags 4, addFlag(8) gives
        // 12, and a further addFlag(4) leaves it at 12.
        pendingFlags = pendingFlags or flag
    }

    /** True while the price proposal (TelreTro) flag is among the pending flags. */
    val isTelreTroEnabled: Boolean
        get() = (pendingFlags and FLAG_PRICE_ENABLED) != 0

    /** The search the ad was opened from, as the tracked events name it: [searchInfo]. */
    val trackingSource: ParcelableEvent
        get() = searchInfo

    /** The ad's place in the list it was opened from, as the tracked events name it: [adId]. */
    val trackingPosition: Int?
        get() = adId

    /** True while the map section is opened over the detail; the map toggle sets it. */
    var isMapOpened = false

    /** True when the detail was reached by swiping from the ad before it rather than by selecting it. */
    var openedBySwipe = false

    /**
     * Closes the opened map: the map section collapses back into the detail, the app bar is
     * expanded again and the detail gets back what the map's layout listener saved and hid (its
     * arrow, menu, contact buttons, scroll), so the next toggle opens the map anew.
     */
    fun closeMap() {
        // The map section is collapsed and the app bar expanded first, so the layout below is
        // restored against an expanded bar.
        view.mapSectionView?.collapse()
        view.binding.appBarLayout.setExpanded(true, true)
        isMapOpened = false
        with(view) {
            shouldShowNavBar = true
            // A missing arguments bundle counts as not modal, so the non-modal navigation icon is
            // shown.
            binding.toolbar.setupNavigationIcon(arguments?.getBoolean("ad_detail_is_modal") ?: false)
            Extensions.supportActionBar(this)?.setDisplayShowTitleEnabled(false)
            binding.toolbar.showMenu()
            // The toolbar's row of the ad's title shows again while the app bar stays collapsed.
            binding.toolbar.progressView.visibility = if (toolbarOffset == 0) View.VISIBLE else View.GONE
            // toolbarVisibilityOnMapOpen is the contact-button visibility that was saved when the
            // map opened; restoring it keeps buttons hidden if they were hidden before.
            binding.adDetailAdvertiserContactButtons.visibility = toolbarVisibilityOnMapOpen
            binding.bottomBar.visibility = View.VISIBLE
            binding.content.scrollView.scrollable = true
            ((binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior as? AppBarLayout.Behavior)?.setDragCallback(null)
            // The scroll position saved on opening the map is restored last, after scrolling was
            // enabled again on the line above; with scrolling still off the position could not be
            // applied.
            binding.content.scrollView.scrollTo(0, recyclerViewScrollPositionOnMapOpen)
        }
    }

    /**
     * Detail-screen state shared between methods: the flags below track sign-in and full loading,
     * the photo index and count feed buildMediaList, and the task fields hold running requests.
     */
    var bannerPresenter: CostsMapper? = null
    /**
     * Cleared by navigateWithDetail once a logged-in user starts a detail request.
     */
    var isSignInPending = false
    /**
     * Reset to false both by showContent, when the full content is shown, and by back, when the
     * load is abandoned.
     */
    var isLoadingFull = false
    /**
     * Passed with mediaPhotoCount into buildMediaList each time a media tile is tapped, so the
     * gallery list reflects their values at that moment.
     */
    var mediaPhotoIndex = 0
    var mediaPhotoCount = 0
    /**
     * The running full-detail request; loadFullDetail unsubscribes any earlier one before
     * replacing it, so at most one is kept here.
     */
    var fullDetailCall: AdSubmitTask? = null
    /**
     * The last request started by navigateWithDetail for the price proposal or mortgage flow.
     */
    var contactCall: AdTask? = null
    var photoCallA: AdActionTask? = null
    var photoCallB: AdActionTask? = null
    var signInHelper: CreateThreadTask? = null

    private val secondaryEventSink = EventSink.SECONDARY
    /**
     * Every click event tracked in this class goes through this primary sink.
     */
    val eventSink = EventSink.PRIMARY
    private val detailCache: MutableList<Any> = ArrayList()
    /**
     * Code of the action to replay after login, one of the NAVIGATE_TO_* constants;
     * UNDEFINED_NAVIGATION (-1) means nothing is pending.
     */
    var pendingPosition: Int = UNDEFINED_NAVIGATION

    /**
     * Handlers handed to the sections built in buildSections, for example
     * listeners.onInsertNoteClicked for the notes section. Each entry names a method of this
     * presenter and its JVM descriptor as strings. The first number equals the parameter count in
     * that descriptor: 0 for ActionCallback, 1 for UnaryCallback, 2 for BinaryCallback. Because
     * the methods are named only by strings, renaming one of them or changing its parameters
     * leaves its entry here pointing at the old name and signature.
     */
    private val sectionListeners = AdSectionListeners(
        UnaryCallback(
            1, this, AdDetailPresenter::class.java, "onSurfaceDetailClicked",
            "onSurfaceDetailClicked(Lit/mivenia/android/ad/detail/surface/presentation/SurfaceData;)V", 0, 14
        ),
        BinaryCallback(
            2, this, AdDetailPresenter::class.java, "onMortgageBannerButtonClick",
            "onMortgageBannerButtonClick(ILjava/lang/String;)V", 0, 7
        ),
        BinaryCallback(
            2, this, AdDetailPresenter::class.java, "onAdvBannerButtonClick",
            "onAdvBannerButtonClick(ILjava/lang/String;)V", 0, 8
        ),
        ActionCallback(0, this, AdDetailPresenter::class.java, "onAuctionPvpClick", "onAuctionPvpClick()V", 0, 12),
        ActionCallback(0, this, AdDetailPresenter::class.java, "onExternalUrlClick", "onExternalUrlClick()V", 0, 13),
        UnaryCallback(
            1, this, AdDetailPresenter::class.java, "onCoworkingClicked",
            "onCoworkingClicked(Lit/mivenia/android/ad/domain/model/Ad;)V", 0, 15
        ),
        ActionCallback(
            0, this, AdDetailPresenter::class.java, "onKeyFeaturesViewAllClicked",
            "onKeyFeaturesViewAllClicked()V", 0, 14
        ),
        ActionCallback(
            0, this, AdDetailPresenter::class.java, "onExpandFeatureTagsClick",
            "onExpandFeatureTagsClick()V", 0, 15
        ),
        ActionCallback(0, this, AdDetailPresenter::class.java, "onFloorPlanClick", "onFloorPlanClick()V", 0, 16),
        UnaryCallback(
            1, this, AdDetailPresenter::class.java, "onPlansPositionChange",
            "onPlansPositionChange(I)V", 0, 9
        ),
        UnaryCallback(
            1, this, AdDetailPresenter::class.java, "onPreviewImageClick",
            "onPreviewImageClick(I)V", 0, 10
        ),
        UnaryCallback(
            1, this, AdDetailPresenter::class.java, "onInsertNoteClicked",
            "onInsertNoteClicked(Lit/mivenia/android/analytics/domain/EntryPoint;)V", 0, 11
        ),
        ActionCallback(
            0, this, AdDetailPresenter::class.java, "onMortgageSectionClick",
            "onMortgageSectionClick()V", 0, 7
        ),
        ActionCallback(0, this, AdDetailPresenter::class.java, "onMapPressed", "onMapPressed()V", 0, 8),
        UnaryCallback(
            1, this, AdDetailPresenter::class.java, "onAdvInfoClick",
            "onAdvInfoClick(Lit/mivenia/android/ad/detail/adv/data/model/AdvPromoBox;)V", 0, 12
        ),
        ActionCallback(
            0, this, AdDetailPresenter::class.java, "onReportErrorClicked",
            "onReportErrorClicked()V", 0, 9
        ),
        ActionCallback(
            0, this, AdDetailPresenter::class.java, "onEnergyEfficiencyDetailClick",
            "onEnergyEfficiencyDetailClick()V", 0, 10
        ),
        UnaryCallback(
            1, this, AdDetailPresenter::class.java, "onTelreTroClick",
            "onTelreTroClick(Lit/mivenia/android/ad/detail/advertiser/presentation/PagedAd;)V", 0, 13
        ),
        ActionCallback(0, this, AdDetailPresenter::class.java, "onSaveAdClicked", "onSaveAdClicked()V", 0, 11),
        BinaryCallback(
            2, this, AdDetailPresenter::class.java, "onSendMessageClicked",
            "onSendMessageClicked(Lit/mivenia/android/contact/data/repository/model/Contact;Lit/mivenia/android/ad/detail/advertiser/presentation/PagedAd;)V",
            0, 6
        )
    )

    /**
     * The NAVIGATE_TO_* codes are stored in pendingPosition and are read only by
     * handlePendingNavigation. The FLAG_* values are separate bits of pendingFlags, so both can be
     * set at once: 4 or 8 gives 12.
     */
    companion object {
        private const val TAG = "AdDetailPresenter"
        private const val UNDEFINED_NAVIGATION = -1
        private const val NAVIGATE_TO_SUGGEST_PRICE_FROM_CONTACT = 1
        private const val NAVIGATE_TO_SUGGEST_PRICE_FROM_NAV_CLICK = 2
        private const val NAVIGATE_TO_SEE_MORTGAGE = 3
        private const val NAVIGATE_TO_CONTACT = 4
        private const val NAVIGATE_TO_CONTACT_FROM_BANNER = 5
        private const val FLAG_PRICE_ENABLED = 4
        private const val FLAG_MORTGAGE_ENABLED = 8
    }

    /**
     * Binds the whole ad onto the screen and then possibly offers one-tap sign-in. The six binding
     * calls run before any sign-in check, so the screen is filled even when sign-in is offered.
     */
    fun checkOneTapSignIn() {
        bindImageGallery()
        bindToolbar()
        updateMediaSection()
        bindSummary()
        buildSections()
        showContactButtons()

        // A null cached user counts as logged out, the same as a user whose isLoggedIn is false.
        val user = sessionManager.getCachedUser()
        val oneTapPolicy = abTestController
        var isUserLoggedIn = false
        if (user != null) {
            if (user.isLoggedIn) {
                isUserLoggedIn = true
            }
        }
        if (oneTapPolicy.shouldShow(isUserLoggedIn)) {
            val preferences = oneTapPolicy.preferences
            // With no timestamp stored yet the default is 0, and the current time is always past 0
            // + 172800000 ms (2 × 24 × 60 × 60 × 1000), so the first eligible visit offers
            // sign-in.
            val lastOneTapSignInTimestamp: Long =
                preferences.store.sharedPreferences.getLong("one_tap_sign_in_timestamp", 0L)
            // Offer one-tap sign-in at most once every two days
            if (System.currentTimeMillis() >= lastOneTapSignInTimestamp + 172800000) {
                val fragment = view
                val oneTapSignInWrapper = fragment.oneTapSignInWrapper
                val activity = fragment.requireActivity()
                val onSignIn = OneTapSignInCallback(0, oneTapSignInWrapper, activity)
                val credentialClient = oneTapSignInWrapper.credentialClient
                // The sign-in runs in the activity's lifecycleScope, so it is cancelled if the
                // activity is destroyed first.
                activity.lifecycleScope.launch {
                    credentialClient.signIn(activity, onSignIn)
                }
                // The timestamp is written right after the sign-in is launched, not when it
                // completes, so a dismissed prompt also waits the full interval. apply() saves it
                // asynchronously.
                val currentTimeMillis = System.currentTimeMillis()
                val editor = preferences.store.sharedPreferences.edit()
                editor.putLong("one_tap_sign_in_timestamp", currentTimeMillis)
                editor.apply()
                return
            }
        }
    }

    /**
     * Switches the screen from its loading state to the full ad: toolbar, scrolling, app bar drag,
     * contact buttons, footer and scroll position. It then clears isLoadingFull. The toolbar part
     * runs only while the fragment has a support action bar; everything below it runs either way.
     */
    fun showContent() {
        val fragment = view
        val actionBar = Extensions.supportActionBar(fragment)
        if (actionBar != null) {
            fragment.binding.toolbar.setupNavigationIcon(
                fragment.arguments?.getBoolean("ad_detail_is_modal") ?: false
            )
            val toolbar = fragment.binding.toolbar
            // The icon is mutated before its tint list is cleared, so the change does not reach
            // other drawables that share its state.
            toolbar.clearNavigationIconTint()
            /** Reset the navigation icon tint */
            val navigationIcon = toolbar.navigationIcon
            if (navigationIcon != null) {
                navigationIcon.mutate().setTintList(null)
                toolbar.navigationIcon = navigationIcon
            }
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.title = null
            // Restricted ads hide the navigation and show only a close action. Unrestricted ads
            // show the menu only when the fragment reports hasNavigation; otherwise the menu is
            // left as it was.
            val presenter = fragment.presenter as AdDetailPresenter
            val isRestricted = presenter.ad.isRestricted
            val presenterView = presenter.view
            presenterView.isNavVisible = !isRestricted
            if (isRestricted) {
                presenterView.binding.toolbar.showCloseOnly()
            } else if (presenterView.hasNavigation) {
                presenterView.binding.toolbar.showMenu()
            }
        }
        fragment.isAdLoaded = true
        fragment.mapSectionView?.hideEmptyState()

        /** Restore scrolling on the full content */
        fragment.binding.scrollContainer.scrollView.scrollable = true

        // Before the app bar is laid out its behavior may not be set, so the drag callback is
        // reset only once layout has happened.
        if (fragment.binding.appBar.isLaidOut) {
            val layoutParams = fragment.binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = layoutParams.behavior as AppBarLayout.Behavior?
            if (behavior != null) {
                behavior.setDragCallback(null)
            }
        }
        fragment.isContentVisible = true
        // contactButtonsVisibility is the value the fragment kept for the buttons; it is applied
        // now instead of forcing them visible.
        fragment.binding.contactButtons.visibility = fragment.contactButtonsVisibility
        fragment.binding.footer.visibility = View.VISIBLE

        // The saved scroll offset is reapplied so the full content opens where the user was
        // looking.
        val scrollOffset = fragment.scrollOffset
        fragment.binding.scrollContainer.scrollView.scrollY = scrollOffset
        fragment.binding.scrollContainer.scrollView.x(0)
        isLoadingFull = false
    }

    /**
     * Fills the photo gallery at the top of the screen. On large screens it prefers largeImages
     * when there are any, otherwise ad.images. If the list to show is empty it returns at once and
     * binds nothing. ad.id must be non-null here.
     */
    fun bindImageGallery() {
        val context = this.context
        val resources = context.resources
        // A missing is_large_screen resource is logged and treated as a normal screen rather than
        // ending the method.
        val useLargeImages: Boolean = try {
            resources.getBoolean(R.bool.is_large_screen)
        } catch (e: Resources.NotFoundException) {
            Logger.warn("Resources", e)
            false
        }
        val imageList = if (useLargeImages && CommonUtils.isNotEmpty(ad.largeImages)) {
            ad.largeImages
        } else {
            ad.images
        }
        if (imageList.isEmpty()) {
            return
        }
        val id = ad.id!!
        val size = ad.photoCount
        // The start photo is clamped against photoCount: photoStartIndex 5 with photoCount 3
        // starts at 0.
        var index = photoStartIndex
        if (index >= size) {
            index = 0
        }
        val dislikeCount = ad.dislikeCount
        val likeCount = ad.likeCount
        Extensions.hasText(ad.virtualTourUrl)
        val gallery = view.binding.gallery

        // If binding at the chosen index goes out of range, the error is logged with the image
        // list and the gallery is bound again from index 0 with endless scrolling turned off.
        try {
            gallery.setEndlessScrollingEnabled(true)
            gallery.bindData(index, id, likeCount, imageList)
        } catch (e: IndexOutOfBoundsException) {
            Logger.error(
                "AdDetailActivity",
                "Index out of bounds occurred  while binding image gallery",
                ContextualException(e.message ?: "", imageList, e)
            )
            gallery.setEndlessScrollingEnabled(false)
            gallery.bindData(0, id, likeCount, imageList)
        }

        val locationTag = ad.locationTag
        if (locationTag != null && locationTag.label != null) {
            UiUtils.loadColors(context)
            for (tag in locationTag.options) {
                if ("bgColor" == tag.key) {
                    Color.parseColor(tag.value)
                }
            }
        }
    }

    /**
     * Builds the advertiser data for the contact flows from the presenter's ad and its agency. The
     * position and the search come from pagedAd. With no agency, the text fields are null, both
     * flags are false and the phone list is empty.
     */
    fun buildAdvertiserInfo(
        pagedAd: PagedAd,
        entryPoint: EntryPoint
    ): AdvertiserInfo {
        val adId = ad.id
        val searchEvent = ad.toAdProperties(position = pagedAd.position, searchInfo = pagedAd.searchInfo)
        val agencyIcon = ad.agency?.icon
        val agencyName = ad.agency?.name
        val agencyNameSafe = ad.agency?.safeName
        val agencyWebsite = ad.agency?.website
        val isPrivateAgency = ad.agency?.isPrivate ?: false
        val agencyPhones = ad.agency?.phones?.toList() ?: emptyList()
        return AdvertiserInfo(
            adId = adId,
            searchEvent = searchEvent,
            isAgency = ad.agency?.isAgency ?: false,
            agencyIcon = agencyIcon,
            agencyName = agencyName,
            agencyNameSafe = agencyNameSafe,
            agencyWebsite = agencyWebsite,
            isPrivateAgency = isPrivateAgency,
            agencyPhoneNumbers = agencyPhones,
            adPosition = pagedAd.position,
            tipoAnnuncio = pagedAd.searchInfo,
            entryPoint = entryPoint
        )
    }

    /** The contact of the advertiser of [step]'s ad, started from [entryPoint]. */
    fun createContactMessage(step: PagedAd, entryPoint: EntryPoint): ContactMessage =
        ContactMessage(step.ad.id, step.ad.title, step.adPosition, entryPoint)

    fun openUrl(url: String?) {
        // A null url gives an ACTION_VIEW intent with no data.
        val uriBrowser = url?.let(Uri::parse)
        this.view.startActivity(Intent("android.intent.action.VIEW", uriBrowser))
    }

    /**
     * Loads the ad's partner banners and shows those of the body, or with [bottom] those of the
     * page's end, in [bannerList]; a button's click comes back to [onBannerButtonClick].
     */
    fun loadBanners(bannerList: app.ads.view.BannerListView, bottom: Boolean) {
        // The banners are fetched for the current ad, so ad.id must be non-null. bottom picks the
        // bottom group of the result over the body group; a failed load is only logged, and the
        // list keeps whatever it showed.
        AdActionTask(adRepository, ad.id!!, 0).execute(object : reactive.BaseSubscriber() {
            override fun onNext(data: Any?) {
                val banners = data as BannerData
                bannerList.bindBanners(if (bottom) banners.bottom else banners.body, DefaultSource(view, 0))
            }

            override fun onError(throwable: Throwable) = Logger.error(TAG, "Could not load the ad's banners", throwable)
        })
    }

    /**
     * Tracks a partner banner tap, then opens the button's link. Tracking comes first and depends
     * on where the banner sits: TOP banners are not tracked. Positions are sent one-based, so the
     * first banner (position 0) is reported as 1. Bottom banners also report the button index plus
     * one.
     */
    fun onBannerButtonClick(
        banner: BannerData.Banner,
        button: BannerData.BannerButton,
        position: Int
    ) {
        when (banner.position) {
            BannerData.BannerPosition.TOP -> {}

            BannerData.BannerPosition.BODY -> {
                val name = banner.partnerName
                eventSink.track(
                    DetailAdBannerListClickedEvent(
                        name,
                        position + 1,
                        ad.toAdProperties(),
                        ad.toListingProperties()
                    )
                )
            }

            BannerData.BannerPosition.BOTTOM -> {
                val name = banner.partnerName
                eventSink.track(
                    DetailAdBottomBannerListClickedEvent(
                        name,
                        position + 1,
                        button.index + 1,
                        ad.toAdProperties(),
                        ad.toListingProperties()
                    )
                )
            }
        }

        val fragment = view
        // WEB_VIEW links open in the app's sliding web view activity; EXTERNAL links go to
        // whatever app handles ACTION_VIEW for the URI.
        when (button.behavior) {
            BannerData.ButtonBehavior.WEB_VIEW -> {
                val url = button.link
                val activity = fragment.requireActivity()
                val context = fragment.requireContext()
                ContextUtils.startActivity(activity, WebViewSlidingActivity.createIntent(context, url))
            }

            BannerData.ButtonBehavior.EXTERNAL -> {
                val uri = Uri.parse(button.link)
                fragment.startActivity(Intent("android.intent.action.VIEW", uri))
            }
        }
    }

    fun onSignInRequested(
        isPositionNavClick: Boolean
    ) {
        // The task runs with a PresenterTaskListener built with 1; loadFullDetail builds the same
        // listener with 0.
        eventBus.execute(PresenterTaskListener(this, 1))
        if (isPositionNavClick) {
            // The price flow starts only when its flag is not yet set: with pendingFlags 12
            // nothing more happens, with 8 navigateWithDetail(4) is called.
            if ((pendingFlags and FLAG_PRICE_ENABLED) != 0) {
                return
            }
            navigateWithDetail(FLAG_PRICE_ENABLED)
        }
    }

    /**
     * Opens the photo gallery with the given media list. The gallery opens in every case, but
     * restricted ads skip the tracked click event.
     */
    fun openPhotoGallery(eventSource: ClickSource, mediaItems: ArrayList<Any?>) {
        val isRestricted = ad.isRestricted
        val searchEvent: ParcelableEvent = searchInfo
        val position = adId
        val adSource = source

        if (!isRestricted) {
            val adProperties = ad.toAdProperties(adSource, position, searchEvent)
            val galleryEvent = DetailAdPhotoGalleryClickedEvent(adProperties, eventSource)
            eventSink.track(galleryEvent)
        }

        val mediaType = MediaType.PHOTOS
        val adProperties = ad.toAdProperties(adSource, position, searchEvent)
        view.openMediaGallery(mediaType, adProperties, mediaItems)
    }

    /**
     * Needs a logged-in user. Without one it stores a replay code and opens login.
     * AdDetailNavigation maps to NAVIGATE_TO_CONTACT and any other entry point to
     * NAVIGATE_TO_CONTACT_FROM_BANNER. handlePendingNavigation later calls back here with
     * AdDetailNavigation or AdDetailBanner.
     */
    fun onContactAdvertiser(entryPoint: EntryPoint) {
        val isUserLogged = sessionManager.isUserLogged()
        val fragment = view

        if (!isUserLogged) {
            pendingPosition = if (entryPoint == EntryPoint.AdDetailNavigation) {
                NAVIGATE_TO_CONTACT
            } else {
                NAVIGATE_TO_CONTACT_FROM_BANNER
            }
            val input = LoginFromAdInput()
            val activity = fragment.requireActivity()
            ActivityNavigator.launch(fragment.loginLauncher, input, activity)
            return
        }

        // A logged-in user gets the insert-note screen, opened in the fragment's lifecycleScope
        // with the ad id, the current note (searchId), the entry point and the ad's properties.
        // ad.id must be non-null here.
        val id = ad.id!!
        val parameters = NoteResultInputParams(id, searchId, entryPoint, ad.toAdProperties())
        fragment.lifecycleScope.launch {
            fragment.openInsertNote(parameters)
        }
    }

    /**
     * Runs the action a user asked for before logging in, then clears the code so each one replays
     * at most once. For example, code 2 becomes navigateWithDetail(4,
     * EntryPoint.AdDetailTelreTro), and code 5 becomes
     * onContactAdvertiser(EntryPoint.AdDetailBanner).
     */
    fun handlePendingNavigation() {
        when (pendingPosition) {
            NAVIGATE_TO_SUGGEST_PRICE_FROM_CONTACT -> navigateWithDetail(FLAG_PRICE_ENABLED)
            NAVIGATE_TO_SUGGEST_PRICE_FROM_NAV_CLICK ->
                navigateWithDetail(FLAG_PRICE_ENABLED, EntryPoint.AdDetailTelreTro)
            NAVIGATE_TO_SEE_MORTGAGE -> navigateWithDetail(FLAG_MORTGAGE_ENABLED)
            NAVIGATE_TO_CONTACT -> onContactAdvertiser(EntryPoint.AdDetailNavigation)
            NAVIGATE_TO_CONTACT_FROM_BANNER -> onContactAdvertiser(EntryPoint.AdDetailBanner)
        }
        // The reset comes after the replay, so whatever the replayed call stores in
        // pendingPosition is cleared too.
        pendingPosition = UNDEFINED_NAVIGATION
    }

    /**
     * Handles a tap on a media tile. The media list is built once, from mediaPhotoIndex and
     * mediaPhotoCount, before the branch. Photo, plan, photo-plan, virtual-tour and video tiles
     * track an event built from the source, position and search, then open the gallery at that
     * type. The position and mortgage tiles track with plain ad properties instead.
     */
    fun onMediaSectionClick(
        mediaType: MediaType,
        eventSource: ClickSource
    ) {
        val mediaItems = mediaUseCase.buildMediaList(ad, mediaPhotoIndex, mediaPhotoCount)
        val adSource = source
        val searchEvent: ParcelableEvent = searchInfo
        val position = adId
        val fragment = this.view
        when (mediaType) {
            MediaType.PHOTOS -> {
                openPhotoGallery(eventSource, mediaItems)
            }

            MediaType.FLOOR_PLANS -> {
                val adProperties = ad.toAdProperties(adSource, position, searchEvent)
                eventSink.track(DetailAdPlanGalleryClickedEvent(adProperties, eventSource))
                fragment.openMediaGallery(MediaType.FLOOR_PLANS, adProperties, mediaItems)
            }

            MediaType.PHOTO_PLAN -> {
                val adProperties = ad.toAdProperties(adSource, position, searchEvent)
                eventSink.track(DetailAdFotoPlanClickedEvent(adProperties, eventSource))
                fragment.openMediaGallery(MediaType.PHOTO_PLAN, adProperties, mediaItems)
            }

            MediaType.VTOUR -> {
                val adProperties = ad.toAdProperties(adSource, position, searchEvent)
                eventSink.track(DetailAdVirtualTourClickedEvent(adProperties, eventSource))
                fragment.openMediaGallery(MediaType.VTOUR, adProperties, mediaItems)
            }

            MediaType.VIDEOS -> {
                val adProperties = ad.toAdProperties(adSource, position, searchEvent)
                eventSink.track(DetailAdVideoGalleryClickedEvent(adProperties, eventSource))
                fragment.openMediaGallery(MediaType.VIDEOS, adProperties, mediaItems)
            }

            // Opens AdDetailMapActivity with the ad's map parcel under the "ad" extra.
            MediaType.POSITION -> {
                val adProperties = ad.toAdProperties()
                eventSink.track(ListingMapOpenedEvent(eventSource, adProperties))
                val currentAd = ad
                val activity = fragment.requireActivity()
                val context = fragment.requireContext()
                val intent = T1_2.h(context, AdDetailMapActivity::class.java)
                    .putExtra("ad", AdFormatter.toMapParcel(currentAd))
                ContextUtils.startActivity(activity, intent)
            }

            // The mortgage tap is tracked as TOP and Calculate even when the ad has no mortgage,
            // in which case nothing opens. The partner URL wins when it has text; otherwise the
            // plain mortgage url is opened.
            MediaType.MORTGAGE -> {
                val openingPoint = AdMortgagePosition.TOP
                val clickAction = ClickAction.Calculate
                val adProperties = ad.toAdProperties()
                val listingProperties = ad.toListingProperties()
                eventSink.track(
                    DetailAdMortgageClickedEvent(openingPoint, clickAction, adProperties, listingProperties)
                )
                val mortgageDetail = ad.mortgage
                if (mortgageDetail != null) {
                    val mortgageUrl = if (Extensions.hasText(mortgageDetail.partnerUrl)) {
                        mortgageDetail.partnerUrl!!
                    } else {
                        mortgageDetail.url
                    }
                    fragment.openMortgage(mortgageUrl)
                }
            }
        }
    }

    /** Leaves the detail while the full ad is still loading, dropping the pending request. */
    fun back() {
        // The request is unsubscribed and dropped before the navigator closes the detail.
        fullDetailCall?.unsubscribe()
        fullDetailCall = null
        isLoadingFull = false
        adNavCoordinator.navigator.close()
    }

    /**
     * Opens a sub ad in place of the current one. First the sub ad is linked to this ad: same
     * agency, parentId and parent title data. The rty value is copied into its request params only
     * when they are a mutable map; otherwise that step is skipped.
     */
    fun openSubAd(subAd: Ad) {
        subAd.prepareAsSubAd()
        subAd.agency = ad.agency
        subAd.parentId = ad.id
        subAd.parentTitleData = ad.adTitleData
        val requestParams = subAd.requestParams as? MutableMap<String, Any?>
        requestParams?.put("rty", ad.rty)
        val currentAd = ad
        val coordinator = adNavCoordinator as AdNavCoordinatorImpl
        // Keep the current ad on the back stack before opening the sub ad
        AdNavCoordinatorImpl.backStack.push(AdBackStackEntry(s1_2.c(currentAd, 0)))
        val navigator = coordinator.navigator
        navigator.close()
        navigator.openAd(subAd)
    }

    fun loadFullDetail() {
        Logger.debug(TAG, "Retrieving full ad detail")
        // The request params are cast to a String-to-String map, so a value of another type may
        // only fail later, where it is read.
        val requestParams = ad.requestParams as Map<String, String>
        // Any earlier full-detail request is dropped first, so only the latest one reports back.
        fullDetailCall?.unsubscribe()
        val id = ad.id
        // A cached user is required; with none, the !! throws before any request starts.
        val user = sessionManager.getCachedUser()!!
        val call = AdSubmitTask(id, requestParams, adRepository, user)
        fullDetailCall = call
        call.execute(PresenterTaskListener(this, 0))
    }

    /**
     * Sets the contact buttons' state from the visibility policy and slides them in once. The
     * animator is created only while showAnimator is null, so later calls update the state without
     * animating again. Start delay and duration are both 400 ms, so the slide ends about 800 ms
     * after the first call.
     */
    fun showContactButtons() {
        val buttonsState = visibilityPolicy.classify(ad)
        val fragment = view
        fragment.contactButtonsShown = true
        val translationY = fragment.resources.getDimensionPixelSize(R.dimen.ad_detail_presenter_translation_y)
        val binding = fragment.binding
        binding.contactButtons.buttonsVisibilityState = buttonsState
        val buttons = binding.contactButtons
        if (buttons.showAnimator == null) {
            val objectAnimator: ObjectAnimator =
                CommonUtils.createTranslationAnimator(buttons, translationY, 1.0f)
            objectAnimator.addListener(FeedbackAnimatorListener(buttons, 1))
            objectAnimator.startDelay = 400L
            objectAnimator.duration = 400L
            objectAnimator.start()
            buttons.showAnimator = objectAnimator
        }
    }

    /**
     * Builds the media tiles in a fixed order: map, photos, mortgage, floor plans, photo plan,
     * virtual tour, videos. Absent ones are dropped, so an ad with a map and 3 photos gets
     * [POSITION, PHOTOS]. With no tiles, the section is hidden and a spacer takes its place.
     */
    fun updateMediaSection() {
        val currentAd = ad
        val positionItem = if (currentAd.hasMap) AdMediaItem(MediaType.POSITION) else null
        val photoItem = if (currentAd.photoCount > 0) AdMediaItem(MediaType.PHOTOS) else null
        val mortgageDetail = currentAd.mortgage
        val mediaItems = listOfNotNull(
            positionItem,
            photoItem,
            if (mortgageDetail != null && !mortgageDetail.isSectionEnabled && Extensions.hasText(mortgageDetail.url)) {
                AdMediaItem(MediaType.MORTGAGE)
            } else {
                null
            },
            if (currentAd.floorPlanCount > 0) AdMediaItem(MediaType.FLOOR_PLANS) else null,
            if (Extensions.hasText(currentAd.photoPlanUrl)) AdMediaItem(MediaType.PHOTO_PLAN) else null,
            if (Extensions.hasText(currentAd.virtualTourUrl)) AdMediaItem(MediaType.VTOUR) else null,
            if (currentAd.videoCount > 0) AdMediaItem(MediaType.VIDEOS) else null
        )
        val fragment = view
        if (mediaItems.isNotEmpty()) {
            val mediaSectionView = fragment.binding.scrollContainer.mediaSection
            // The fragment's presenter receives the tile taps, which arrive at
            // onMediaSectionClick.
            mediaSectionView.setMediaItemClickListener(fragment.presenter)
            mediaSectionView.setItems(mediaItems)
            mediaSectionView.visibility = View.VISIBLE
            fragment.binding.scrollContainer.noMediaSpacer.visibility = View.GONE
            return
        }
        fragment.binding.scrollContainer.mediaSection.visibility = View.GONE
        fragment.binding.scrollContainer.noMediaSpacer.visibility = View.VISIBLE
    }

    /**
     * Builds the list of sections shown in the ad detail and sorts it by the section order.
     */
    fun buildSections() {
        // order starts as a mutable copy of the default section order; it is what OrderComparator
        // sorts by at the end.
        val defaultOrder = DefaultSectionOrder.sections
        val order = defaultOrder.toMutableList()

        // Sections missing from the configured order are appended at the end
        val missingSections = defaultOrder.toSet() - defaultOrder.toSet()
        if (missingSections.isNotEmpty()) {
            for (section in defaultOrder) {
                if (missingSections.contains(section)) {
                    order.add(section)
                }
            }
        }

        val currentAd = ad
        // Shared by the contact, costs and agency sections: the ad with its list position (adId)
        // and search.
        val pagedAd = PagedAd(ad, adId, searchInfo)
        val isTelreTroEnabled = (pendingFlags and FLAG_PRICE_ENABLED) != 0
        val searchId = this.searchId
        val maxPreviewImages = context.resources.getInteger(R.integer.max_preview_images)
        val listeners = sectionListeners
        val config = sectionBuilder.config

        // The notes section shows the current searchId as the note and is left out for restricted
        // ads or when notes are disabled.
        val notesSection = if (config.isNotesEnabled() && !currentAd.isRestricted) {
            NotesSection(searchId, listeners.onInsertNoteClicked)
        } else {
            null
        }

        val mortgageDetail = currentAd.mortgage
        val banners = ArrayList<Any>()
        // The mortgage banner is added only for banner type "2". partnerUrl and bannerText must
        // then be non-null, or the !! throws.
        if (mortgageDetail != null && mortgageDetail.hasBanner && "2" == mortgageDetail.bannerType) {
            val partnerUrl = mortgageDetail.partnerUrl!!
            val bannerText = mortgageDetail.bannerText!!
            banners.add(MortgageBanner(partnerUrl, bannerText))
        }
        val advBanner = currentAd.advBanner
        if (advBanner != null) {
            banners.add(advBanner)
        }
        // A single banners section holds the mortgage banner first and then the advertiser banner;
        // with neither there is no section.
        val bannersSection = if (banners.isNotEmpty()) {
            BannersSection(banners, listeners.onMortgageBannerButtonClick, listeners.onAdvBannerButtonClick)
        } else {
            null
        }

        val lastUpdate = currentAd.lastUpdate
        val lastUpdateSection = if (lastUpdate != null) LastUpdateSection(lastUpdate) else null

        val description = currentAd.description
        val descriptionSection =
            if (description != null && !description.isBlank() || currentAd.externalUrl != null) {
                DescriptionSection(currentAd)
            } else {
                null
            }

        val agent = currentAd.agent
        val contactAgentSection = if (agent != null) {
            ContactAgentSection(agent, currentAd.agency, pagedAd, listeners.onSendMessageClicked)
        } else {
            null
        }

        // Restricted ads get no action button. Otherwise a bookable auction gets the book-auction
        // action, and failing that, an external URL becomes a button labelled with its label.
        val actionSection = if (!currentAd.isRestricted) {
            if (currentAd.isAuction && currentAd.isAuctionBookable) {
                ActionSection(SectionType.BOOK_AUCTION, StringResource(R.string.book_auction), listeners.onAuctionPvpClick)
            } else if (currentAd.externalUrl != null) {
                val url = currentAd.externalUrl!!
                ActionSection(SectionType.EXTERNAL_URL, StringValue(url.label), listeners.onExternalUrlClick)
            } else {
                null
            }
        } else {
            null
        }

        val coWorkingsSection = if (currentAd.hasCoworking) {
            CoWorkingsItem(currentAd.coworkingSpaces, StringResource(R.string.sub_properties), listeners.onCoworkingClicked)
        } else {
            null
        }

        val suggestedPropertiesSection =
            if (!currentAd.isRestricted && CommonUtils.isNotEmpty(currentAd.suggestedProperties)) {
                SuggestedPropertiesSection(
                    currentAd.suggestedProperties,
                    StringResource(R.string.suggested_properties),
                    currentAd.suggestedProperties.size
                )
            } else {
                null
            }

        val primaryFeatures = currentAd.primaryFeatures
        val mainFeaturesSection =
            if (!currentAd.primaryFeatures.isNullOrEmpty() || currentAd.secondaryFeatures.isNotEmpty()) {
                // Rich-feature ads show up to 8 feature items before the view-all action, others
                // up to 4.
                val maxItems = if (currentAd.isRichFeatures) 8 else 4
                val mainFeatures =
                    MainFeatures(primaryFeatures, currentAd.secondaryFeatures, currentAd.isRichFeatures)
                MainFeaturesSection(
                    mainFeatures,
                    app.ui.model2.MainFeaturesTitle(R.string.main_features),
                    maxItems,
                    listeners.onKeyFeaturesViewAllClicked,
                    listeners.onExpandFeatureTagsClick
                )
            } else {
                null
            }

        // Builds the surface table. The title joins the first feature's label and value with a
        // space: label "Total", value "120" gives "Total 120". If either has no text, the title is
        // "".
        val surfaceSection = if (currentAd.hasConsistency) {
            val consistency = currentAd.consistency!!
            val firstFeature = consistency.features.firstOrNull()
            val title = if (firstFeature != null && Extensions.hasText(firstFeature.label) &&
                Extensions.hasText(firstFeature.value)
            ) {
                firstFeature.label + " " + firstFeature.value
            } else {
                ""
            }
            val headers = consistency.headers
            val rows = consistency.rows
            val rowCount = rows.size
            val surfaces = ArrayList<SurfaceModel>(rowCount)
            // Column 0 of a row is its name (null becomes ""). Each later column is looked up in
            // headers at the same index, so headers must be at least as long as the widest row.
            // Every row needs at least one column: an empty row makes the list capacity -1 and
            // row[0] out of range.
            for (rowIndex in 0 until rowCount) {
                val row = rows[rowIndex]
                val rowSize = row.size
                val name = row[0] ?: ""
                val rowFeatures = ArrayList<android.os.Parcelable?>(rowSize - 1)
                var iconName = ""
                for (column in 1 until rowSize) {
                    // Null or empty cells are shown as "-".
                    val value = row[column].let { if (it.isNullOrEmpty()) "-" else it }
                    val header = headers[column]
                    val option = header.options.firstOrNull()
                    // The column flagged as icon selects the row icon instead of adding a feature
                    if (option != null && option.value == "icon") {
                        iconName = value
                    } else {
                        rowFeatures.add(Feature(key = null, label = header.label, value = value))
                    }
                }
                // Unknown or missing icon names fall back to ic_parking_space, as do several
                // listed names. A row ["Office", "icon-office", "50"] whose column 1 header is
                // flagged "icon" gets ic_office and one feature with column 2's header label and
                // "50".
                val icon = when (iconName) {
                    "icon-office" -> R.drawable.ic_office
                    "icon-balcony" -> R.drawable.ic_balcony
                    "icon-house" -> R.drawable.ic_house
                    "icon-shop" -> R.drawable.ic_shop
                    "icon-warehouse" -> R.drawable.ic_warehouse
                    "icon-parking-space" -> R.drawable.ic_parking_space
                    "icon-ceiling" -> R.drawable.ic_ceiling
                    "icon-box" -> R.drawable.ic_box
                    "icon-common-parts" -> R.drawable.ic_parking_space
                    "icon-mezzanine" -> R.drawable.ic_parking_space
                    "icon-terrace" -> R.drawable.ic_terrace
                    "icon-outside" -> R.drawable.ic_parking_space
                    "icon-cellar" -> R.drawable.ic_cellar
                    "icon-garden" -> R.drawable.ic_garden
                    "icon-ground" -> R.drawable.ic_ground
                    else -> R.drawable.ic_parking_space
                }
                surfaces.add(SurfaceModel(icon, name, rowFeatures))
            }
            val data = SurfaceData(title, consistency.features, surfaces)
            Surface(
                data,
                StringResource(R.string.string),
                actionLabel = StringResource(R.string.ad_detail_more_info),
                actionClickListener = listeners.onSurfaceDetailClicked
            )
        } else {
            null
        }

        val subsidiaryAdSection = if (currentAd.hasSubProperties) {
            SubPropertiesItem(currentAd.subProperties, StringResource(R.string.sub_properties))
        } else {
            null
        }

        val floorPlansSection = if (currentAd.floorPlans.isNotEmpty()) {
            FloorPlansSection(currentAd.floorPlans, listeners.onFloorPlanClick, listeners.onPlansPositionChange)
        } else {
            null
        }

        // The banner list item is added for every ad; its banners are filled later by loadBanners.
        val bannerListItem = BannerListItem(StringResource(R.string.banner_list_item))

        val imagePreviewSection =
            if (currentAd.images.isNotEmpty() && currentAd.images.size > maxPreviewImages) {
                ImagePreviewSection(currentAd.images, listeners.onPreviewImageClick)
            } else {
                null
            }

        val costs = currentAd.costs
        // The costs section gets the price-proposal state from pendingFlags as it was when the
        // sections were built.
        val costsSection = if (costs != null) {
            DetailCostsSection(
                costs,
                pagedAd,
                isTelreTroEnabled,
                currentAd.showCostsDetail,
                listeners.onTelreTroClick,
                listeners.onSaveAdClicked
            )
        } else {
            null
        }

        val energyClass = currentAd.energyClass
        val energyClassSection = if (energyClass == null || energyClass.isEmpty) {
            null
        } else {
            EnergyClassSection(energyClass, listeners.onEnergyEfficiencyDetailClick)
        }

        val mortgageSectionDetail = currentAd.mortgage
        // The section needs both isSectionEnabled and isSectionVisible; an enabled but hidden
        // mortgage shows neither this section nor the media tile.
        val mortgageSection = if (mortgageSectionDetail != null && mortgageSectionDetail.isSectionEnabled &&
            mortgageSectionDetail.isSectionVisible
        ) {
            MortgageSection(mortgageSectionDetail, listeners.onMortgageSectionClick)
        } else {
            null
        }

        // The map section and the report-error action are added for every ad.
        val mapSection = MapSection(currentAd, listeners.onMapPressed)
        val reportErrorAction = ReportErrorAction()

        // Restricted ads never get promo boxes.
        val advPromoBoxes = if (!currentAd.isRestricted) currentAd.advPromoBoxes else null
        val advPromoSection = if (advPromoBoxes != null) {
            AdvPromoSection(advPromoBoxes, listeners.onAdvInfoClick)
        } else {
            null
        }

        val agencyDetailSection = DetailAgencySection(pagedAd, source)

        val reportErrorSection = if (config.isReportErrorEnabled()) {
            ReportErrorSection(listeners.onReportErrorClicked)
        } else {
            null
        }

        // listOfNotNull drops every section that was set to null above. EndSection is added for
        // every ad. This order only matters for sections the comparator ranks equally.
        val mainSections = listOfNotNull<AdSection>(
            notesSection,
            bannersSection,
            lastUpdateSection,
            descriptionSection,
            contactAgentSection,
            actionSection,
            coWorkingsSection,
            suggestedPropertiesSection,
            mainFeaturesSection,
            surfaceSection,
            subsidiaryAdSection,
            floorPlansSection,
            bannerListItem,
            imagePreviewSection,
            costsSection,
            energyClassSection,
            mortgageSection,
            mapSection,
            reportErrorAction,
            advPromoSection,
            agencyDetailSection,
            reportErrorSection,
            EndSection
        )

        // Only auctions get the extra auction sections and only rooms get the room sections; an ad
        // that is both is treated as an auction.
        val extraSections: List<AdSection> = if (currentAd.isAuction) {
            val auctionSections = ArrayList<AdSection?>()

            val lotsDetail = currentAd.extDetail
            val lotsSection = if (lotsDetail != null && lotsDetail.hasAds()) {
                val lots = lotsDetail.ads
                // Each lot takes the auction's request params, so opening a lot requests it with
                // the same parameters.
                for (lot in lots) {
                    lot.requestParams = currentAd.requestParams
                }
                AuctionSection(lots, app.ui.model2.MainFeaturesTitle(R.string.auction_lots), lots.size)
            } else {
                null
            }
            auctionSections.add(lotsSection)

            val salesDetail = currentAd.extDetail
            val salesSection = if (salesDetail != null && salesDetail.hasSales) {
                val sales = salesDetail.sales!!
                SalesSection(sales.items, StringValue(sales.title))
            } else {
                null
            }
            auctionSections.add(salesSection)

            val extDetails = currentAd.extDetail
            val detailsSections = if (extDetails != null && extDetails.hasDetails()) {
                // Unknown detail types fall back to AUCTION_EXT_DETAILS, and a null title becomes
                // "".
                extDetails.details.map { details ->
                    val sectionType = when (details.type) {
                        "dettagli_lotto" -> SectionType.AUCTION_LOT_DETAIL
                        "procedura" -> SectionType.AUCTION_PROCEDURE
                        "dett_vendite" -> SectionType.AUCTION_SALES_DETAIL
                        "soggetti" -> SectionType.AUCTION_SUBJECTS
                        "part_vendita" -> SectionType.AUCTION_SALE_ENTER
                        else -> SectionType.AUCTION_EXT_DETAILS
                    }
                    RowItem(
                        type = sectionType,
                        items = details.items,
                        title = StringValue(details.title ?: "")
                    )
                }
            } else {
                null
            }
            auctionSections.addAll(detailsSections ?: emptyList())

            val modDepDetail = currentAd.extDetail
            val modDepSection = if (modDepDetail != null && modDepDetail.hasModDep()) {
                val modDep = modDepDetail.modDep!!
                // Only the first mod-dep item is shown; first() throws if the items list is empty.
                val fields = listOf(modDep.items.first())
                ModDepSection(fields, StringValue(modDep.title))
            } else {
                null
            }
            auctionSections.add(modDepSection)

            val documentsDetail = currentAd.extDetail
            val documentsSection = if (documentsDetail != null && documentsDetail.hasDocuments()) {
                val documents = documentsDetail.documents!!
                DocumentsSection(documents.items, StringValue(documents.title), documents.items.size)
            } else {
                null
            }
            auctionSections.add(documentsSection)

            auctionSections.filterNotNull()
        } else if (currentAd.isRoom) {
            listOfNotNull<AdSection>(
                currentAd.roomAvailability?.let { AdSectionBuilder.buildSection(SectionType.ROOM_AVAILABILITY, it) },
                currentAd.roomInfo?.let { AdSectionBuilder.buildSection(SectionType.ROOM_INFO, it) },
                currentAd.idealHousemate?.let {
                    AdSectionBuilder.buildSection(SectionType.ROOM_IDEAL_HOUSEMATE, it)
                },
                currentAd.roomMates?.let { AdSectionBuilder.buildSection(SectionType.ROOM_MATES, it) }
            )
        } else {
            emptyList()
        }

        val allSections = mainSections + extraSections
        // sortedWith is stable, so sections that OrderComparator ranks equally keep the order of
        // the lists above.
        val sortedSections = allSections.sortedWith(OrderComparator(order, 4))
        view.showSections(sortedSections)
    }

    /**
     * Fills the summary block below the gallery. The ad is stored on the summary's binder first,
     * and the address, info and price steps read it back from there. The address click goes to the
     * fragment through AdDetailFragmentAction.
     */
    fun bindSummary() {
        val currentAd = ad
        val fragment = view
        val summary = fragment.binding.scrollContainer.summary
        summary.setOnAddressMapClickListener(AdDetailFragmentAction(fragment, 0))
        val binder = summary.binder
        binder.c = currentAd
        val isRestricted = currentAd.isRestricted
        val summaryView = binder.b as AdDetailSummaryView
        val topPadding = summaryView.defaultTopPadding
        val summaryBinding = summaryView.binding
        // Restricted auctions hide the placeholder, use the auction layout and change only the top
        // padding. Every other ad takes the same path, with the default top padding and zero side
        // and bottom padding.
        if (isRestricted) {
            if (!currentAd.isAuction) {
                binder.G()
                summaryView.setPadding(0, topPadding, 0, 0)
            } else {
                summaryBinding.content.placeholder.visibility = View.GONE
                summaryView.applyAuctionLayout()
                val paddingLeft = summaryView.paddingLeft
                val paddingRight = summaryView.paddingRight
                val paddingBottom = summaryView.paddingBottom
                summaryView.setPadding(paddingLeft, summaryView.auctionTopPadding, paddingRight, paddingBottom)
            }
        } else {
            binder.G()
            summaryView.setPadding(0, topPadding, 0, 0)
        }

        val address = AdFormatter.formatAddress(binder.c as Ad)
        val secondaryAddress = (binder.c as Ad).secondaryAddress
        // The address row is hidden only when there is no formatted address, no secondary address
        // and no map; any one of them keeps it.
        if (address.isEmpty() && secondaryAddress.isNullOrEmpty() && !(binder.c as Ad).hasMap) {
            summaryBinding.content.addressContainer.visibility = View.GONE
        } else {
            val hasMap = (binder.c as Ad).hasMap
            val content = summaryBinding.content
            val addressContainer = content.addressContainer
            addressContainer.visibility = View.VISIBLE
            val addressText = content.address
            if (address.isNotEmpty()) {
                addressText.visibility = View.VISIBLE
                addressText.text = address
            } else {
                addressText.visibility = View.GONE
            }
            val secondaryAddressText = content.secondaryAddress
            if (Extensions.hasText(secondaryAddress)) {
                secondaryAddressText.visibility = View.VISIBLE
                secondaryAddressText.text = secondaryAddress
            } else {
                secondaryAddressText.visibility = View.GONE
            }
            val mapIcon = content.mapIcon
            val mapAnimation = content.mapAnimation
            // With a map, the address row starts the map animation, shows the icon and becomes
            // clickable. Without one, the animation is stopped and the icon hidden.
            if (hasMap) {
                mapAnimation.f()
                mapIcon.visibility = View.VISIBLE
                addressContainer.setOnClickListener(SummaryClickListener(summaryView, 6))
            } else {
                UiUtils.stopAnimation(mapAnimation)
                mapIcon.visibility = View.GONE
            }
        }

        val detailInfoList = (binder.c as Ad).detailInfoList
        summaryBinding.content.info.bind(detailInfoList)
        val price = (binder.c as Ad).discountedPrice
        val discountedPriceView = summaryBinding.content.discountedPrice
        // The discounted price shows only when discountPrice has text. The early return leaves it
        // visible; otherwise it is hidden.
        if (Extensions.hasText(price?.discountPrice)) {
            discountedPriceView.visibility = View.VISIBLE
            discountedPriceView.setStartPrice(price?.startPrice)
            discountedPriceView.setDiscountPrice(price?.discountPrice)
            return
        }
        discountedPriceView.visibility = View.GONE
    }

    fun bindToolbar() {
        // Title
        val text = (if (ad.customTitle != null) ad.customTitle else ad.title) ?: ""
        var title: CharSequence = text
        val price: String? = ad.formattedPrice
        // Subtitle
        val characteristics: String? = ad.characteristics
        val titleView = view.binding.toolbar.titleView
        val titleBinding = titleView.binding
        val titleText = titleBinding.title
        val context = titleView.context
        val emphasisStyle = TextStyle.EMPHASIS
        val bodyStyle = TextStyle.BODY
        val prefix = context.getString(R.string.prefix)
        // A title starting with the prefix string gets the prefix highlighted
        if (text.startsWith(prefix, false)) {
            val rest = text.substring(prefix.length)
            title = ContextUtils.buildHighlightedText(context, prefix, rest, emphasisStyle, bodyStyle, "")
        }
        titleText.text = title
        val priceText = titleBinding.price
        // A null price or characteristics line is hidden; an empty string still counts as present
        // and stays visible.
        priceText.visibility = if (price != null) View.VISIBLE else View.GONE
        priceText.text = price
        val characteristicsText = titleBinding.characteristics
        characteristicsText.visibility = if (characteristics == null) View.GONE else View.VISIBLE
        characteristicsText.text = characteristics
    }

    /**
     * Opens the detail flow for the given flag, asking the user to log in first when needed.
     */
    fun navigateWithDetail(flag: Int, entryPoint: EntryPoint = EntryPoint.AdDetail) {
        val userManager = sessionManager
        // Without a logged-in user, the request is replaced by a replay code and the login screen;
        // handlePendingNavigation calls back here after login.
        if (!userManager.isUserLogged()) {
            pendingPosition = when {
                // The entry point decides which price-proposal replay is stored. Only
                // AdDetailTelreTro maps to the nav-click variant, so handlePendingNavigation
                // passes that entry point back on replay.
                flag == FLAG_PRICE_ENABLED && entryPoint != EntryPoint.AdDetailTelreTro ->
                    NAVIGATE_TO_SUGGEST_PRICE_FROM_CONTACT
                flag == FLAG_PRICE_ENABLED && entryPoint == EntryPoint.AdDetailTelreTro ->
                    NAVIGATE_TO_SUGGEST_PRICE_FROM_NAV_CLICK
                // Any flag other than price or mortgage stores UNDEFINED_NAVIGATION, so nothing is
                // replayed after login.
                flag == FLAG_MORTGAGE_ENABLED -> NAVIGATE_TO_SEE_MORTGAGE
                else -> UNDEFINED_NAVIGATION
            }
            val fragment = view
            val input = LoginFromAdInput()
            val activity = fragment.requireActivity()
            ActivityNavigator.launch(fragment.loginLauncher, input, activity)
            return
        }
        isSignInPending = false
        // The flags are read before the request starts; the menu choice below uses this copy.
        val flags = pendingFlags
        // The request carries the ad, the chosen flag and the current note (searchId); its
        // listener receives the entry point and flag as well.
        val request = AdRequest(ad, flag, searchId)
        val user = userManager.getCachedUser()!!
        val call = AdTask(adRepository, request, user)
        contactCall = call
        call.execute(ContactTaskListener(this, entryPoint, flag))
        // If the flag was already set, the menu is refreshed with no flag, which turns both
        // toggles off. With pendingFlags 0 and flag 4, updateMenuState(4) shows the price
        // proposal; with pendingFlags 4 and flag 4, updateMenuState(null) hides both.
        val alreadyEnabled = if (flag != FLAG_PRICE_ENABLED) {
            flag == FLAG_MORTGAGE_ENABLED && (flags and FLAG_MORTGAGE_ENABLED) != 0
        } else {
            (flags and FLAG_PRICE_ENABLED) != 0
        }
        if (alreadyEnabled) {
            updateMenuState(null, true)
            return
        }
        updateMenuState(flag, true)
    }

    /**
     * Sets the price-proposal and mortgage toggles from a flag set, and whether the menu is
     * enabled, then rebuilds the options menu. A null set counts as 0, so both toggles go off.
     */
    fun updateMenuState(flags: Int?, enableMenu: Boolean) {
        val flags = flags ?: 0
        val hasTelreTro = (flags and FLAG_PRICE_ENABLED) != 0
        val fragment = view
        val costsSection = fragment.costsSection
        if (costsSection != null) {
            // The costs section, when shown, mirrors the price-proposal bit.
            costsSection.binding.costsInfo.setTelreTroEnabled(hasTelreTro)
        }
        when {
            (flags and FLAG_PRICE_ENABLED) != 0 -> {
                fragment.showTelreTro = true
                fragment.showMortgage = false
            }

            (flags and FLAG_MORTGAGE_ENABLED) != 0 -> {
                fragment.showTelreTro = false
                fragment.showMortgage = true
            }

            else -> {
                fragment.showTelreTro = false
                fragment.showMortgage = false
            }
        }

        fragment.isMenuEnabled = enableMenu
        // Invalidating the options menu makes the activity rebuild it, so the new toggles and the
        // enabled state appear at once.
        fragment.requireActivity().invalidateOptionsMenu()
    }
}
