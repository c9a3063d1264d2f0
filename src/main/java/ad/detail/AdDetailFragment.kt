package ad.detail

import ad.detail2.AdInfo
import ad.media.MediaResultInput
import ad.report.errors.AdReportErrorResultOutput
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics2.EntryPoint
import app.concurrency.ActivityNavigator
import app.login.onetap.OneTapSignInHelper
import app.login3.LoginContract
import app.note.MultiResultContract
import app.note.NoteResultInput
import app.note.NoteResultInputParams
import app.note.NoteView
import app.search4.ParcelableEvent
import app.ui.binding.FragmentAdDetailBinding
import costs.CostsSectionView
import errors.ErrorsResult
import it.mivenia.android.R
import it.mivenia.android.ad.detail.advertiser.presentation.ContactAdvertiserActivity
import it.mivenia.android.ad.detail.map.presentation.AdMapSectionView
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.media.image.ImageGalleryView
import it.mivenia.android.webview.presentation.WebViewSlidingActivity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import media.MediaType
import snackbar.SnackbarHolder
import v5.FragmentViewBindings

/**
 * The ad detail screen: gallery and toolbar in a collapsing app bar, the summary and the ad
 * sections below, the contact buttons at the bottom. [presenter] fills it; the state here is what
 * the presenter, the toolbar menu and the layout listeners share.
 */
class AdDetailFragment : Fragment(R.layout.fragment_ad_detail) {

    /** Views of fragment_ad_detail, bound from the fragment view by [AdDetailBinder]. */
    val binding: FragmentAdDetailBinding by FragmentViewBindings.viewBinding(this, AdDetailBinder(1)) { }

    /** Drives the screen; it must be set before the view is created. */
    lateinit var presenter: AdDetailPresenter

    val viewModel: AdDetailViewModel by viewModels()

    /** Section ranges and scroll offsets of the content, read by the tabs. */
    val scrollSectionTracker = ScrollSectionTracker()

    /** Sections seen and scroll depth while the view exists; null without a view. */
    var scrollAnalytics: ScrollAnalytics? = null

    /** The sections shown, by type; views tagged with a type missing here are skipped. */
    val sectionsByKey: MutableMap<AdSectionType, AdSection> = LinkedHashMap()

    /** Remaining collapse distance of the app bar; 0 when it is fully collapsed. */
    var toolbarOffset: Int = 0

    /** Content scroll offset to restore when the full content is shown. */
    var scrollOffset: Int = 0

    /** Top of the contact buttons in the content, handed to their scroll handling. */
    var contactsTop: Int = 0

    var isAdLoaded: Boolean = false
    var isContentVisible: Boolean = false
    var contactButtonsShown: Boolean = false
    var contactButtonsVisibility: Int = View.VISIBLE

    /** State saved when the map opens, so it can be put back when the map closes. */
    var shouldShowNavBar: Boolean = true
    var recyclerViewScrollPositionOnMapOpen: Int = 0
    var contactsTopOnMapOpen: Int = 0
    var toolbarVisibilityOnMapOpen: Int = View.VISIBLE

    var mapSectionView: AdMapSectionView? = null
    var floorPlansGallery: ImageGalleryView? = null
    var costsSection: CostsSectionView? = null

    /** Menu state, read by MenuHandler when the options menu is prepared. */
    var isNavVisible: Boolean = false
    var isFavourite: Boolean = false
    var animateFavourite: Boolean = false
    var isDarkIcon: Boolean = false
    var isMenuEnabled: Boolean = false
    var showTelreTro: Boolean = false
    var showMortgage: Boolean = false

    /** Opens the mortgage page of the ad, [url], in the browser; a missing url opens nothing. */
    fun showMortgage(url: String?) {
        if (url != null) startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)))
    }

    /** A restricted ad shows only the close action (a modal detail differs only by its close icon). */
    val isCloseOnly: Boolean
        get() = ::presenter.isInitialized && presenter.ad.isRestricted

    /** The full toolbar actions appear for any ad that is not restricted. */
    val hasNavigation: Boolean
        get() = !isCloseOnly

    /** Set by the contact view once a call was submitted, so the home ads reload on return. */
    var runHomePageAdsLoading: Boolean = false

    /** Scrolls the content to the section of the tab picked; detached while TabSyncCollector rebuilds the tabs. */
    @JvmField
    val pageSelectedListener = TabSelectionListener(this)

    /** Offers the one-tap sign-in on the detail when the presenter decides to; set with the presenter. */
    lateinit var oneTapSignInWrapper: OneTapSignInHelper

    /** The note of the ad, shown in the note section once it is built; null without one. */
    var noteView: NoteView? = null

    /** The note-saved snackbar last shown, kept so a later call can dismiss it. */
    var resultFlag: SnackbarHolder? = null

    /** Result handed back to the opener: the note and the ad id. */
    val resultIntent: Intent = Intent()

    val loginLauncher: ActivityResultLauncher<Any> =
        registerForActivityResult(LoginContract(0), AdDetailCallbacks(this, 1))

    private val noteLauncher: ActivityResultLauncher<Any> =
        registerForActivityResult(MultiResultContract(0), AdDetailCallbacks(this, 5))

    private val mediaLauncher: ActivityResultLauncher<Any> =
        registerForActivityResult(MultiResultContract(5), AdDetailCallbacks(this, 10))

    /** Opens the report-an-error form of the ad; a sent report is handled as [AdDetailCallbacks] kind 6. */
    val reportErrorsLauncher: ActivityResultLauncher<Any> =
        registerForActivityResult(MultiResultContract(12)) { result ->
            val output = result as AdReportErrorResultOutput?
            AdDetailCallbacks(this, 6).onActivityResult(ErrorsResult(output?.isSavedAndNotify == true))
        }

    /** Bottom of the app bar, where the visible content starts. */
    val viewTopOffset: Int
        get() = binding.appBar.bottom

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ad = arguments?.let { BundleCompat.getParcelable(it, "ad_detail", Ad::class.java) }
        if (ad != null) {
            lifecycle.addObserver(AdDetailLifecycleObserver(ad))
            presenter = createPresenter(ad)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollAnalytics = ScrollAnalytics()
        // The detail's toolbar is the screen's action bar; its menu (save, share, close) is MenuHandler's.
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        requireActivity().addMenuProvider(MenuHandler(this), viewLifecycleOwner)
        binding.appBar.addOnOffsetChangedListener(AdDetailOffsetListener(this))
        // A tap on a photo opens the media screen on the photos (kind 11: no activity result of its own).
        binding.gallery.setOnImageClickListener(AdDetailCallbacks(this, 11))
        val scrollView = binding.content.scrollView
        scrollView.viewTreeObserver.addOnGlobalLayoutListener(SectionLayoutListener(this))
        scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { scrolled, _, scrollY, _, _ ->
                scrollOffset = scrollY
                scrollSectionTracker.sectionUpdates.value = scrollY
                scrollAnalytics?.let { analytics ->
                    analytics.minOffset = scrollY
                    analytics.maxOffset = scrollY + scrolled.height
                }
            }
        )
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            AdDetailViewFunction(this@AdDetailFragment, 0).invoke(this)
        }
        val scope = viewLifecycleOwner.lifecycleScope
        scope.setupCoroutine(this)
        scope.launch { CollectLayoutSections(this@AdDetailFragment) }
        scope.launch { scrollSectionTracker.sectionsEvent.filterNotNull().collect(TabSyncCollector(this@AdDetailFragment, 0)) }
        scope.launch { scrollSectionTracker.events.collect(TabSyncCollector(this@AdDetailFragment, 1)) }

        // With an enter transition the presenter starts once it ends, so binding does not stutter
        // the animation.
        val enterTransition = requireActivity().window.sharedElementEnterTransition
        if (arguments?.getBoolean("ad_detail_enter_transition") == true && enterTransition != null) {
            enterTransition.addListener(DetailTransitionListener(enterTransition, this, 0))
        } else {
            startPresenter()
        }
    }

    override fun onDestroyView() {
        scrollAnalytics = null
        super.onDestroyView()
    }

    /** Binds the ad into the views, offers the one-tap sign-in when due and loads the full detail. */
    fun startPresenter() {
        presenter.checkOneTapSignIn()
        presenter.loadFullDetail()
    }

    /**
     * Keeps the sections the presenter built, in display order, and shows their views under the
     * summary in place of the ones shown before.
     */
    fun showSections(sections: List<AdSection>) {
        sectionsByKey.clear()
        sections.associateByTo(sectionsByKey) { it.type }
        val content = binding.layout.layoutRoot
        content.children.filter { it.tag is AdSectionType }.toList().forEach(content::removeView)
        sections.forEach { section -> sectionView(section)?.let(content::addView) }
    }

    /** Offset of the map section from the top of the view [viewId] that holds it (the page's scroll view). */
    fun getViewTopOffset(viewId: Int): Int {
        var current: View? = mapSectionView
        var offset = 0
        while (current != null && current.id != viewId) {
            offset += current.top
            current = current.parent as? View
        }
        return offset
    }

    /** Opens the media screen on the tab of [mediaType]; a changed position comes back to the galleries. */
    fun openMediaGallery(mediaType: MediaType, adProperties: AdInfo, mediaItems: ArrayList<Any?>) {
        val selectedTab = mediaType.credentialType
        ActivityNavigator.launch(mediaLauncher, MediaResultInput(selectedTab, adProperties, mediaItems), requireActivity())
    }

    /** Opens the note screen; the saved note comes back through AdDetailCallbacks. */
    fun openInsertNote(parameters: NoteResultInputParams) {
        ActivityNavigator.launch(noteLauncher, NoteResultInput(parameters), requireActivity())
    }

    /** Opens the mortgage partner page in the in-app web view. */
    fun openMortgage(url: String?) {
        startActivity(WebViewSlidingActivity.createIntent(requireContext(), url))
    }

    /** Opens [url], a page of the ad's banners or mortgage offers, as [openMortgage] does. */
    fun openUrl(url: String) = openMortgage(url)

    /** Sends [message] in the app's messaging: opens the contact flow of the ad from its entry point. */
    fun sendChatMessage(message: ContactMessage) {
        presenter.onContactAdvertiser(message.entryPoint)
    }

    /**
     * Sends [message] by email to the ad's advertiser: the ad's contact form, from the message's
     * entry point, whose lead goes to the advertiser (the app holds no advertiser's address).
     */
    fun sendEmail(message: ContactMessage) {
        val ad = presenter.ad
        val arguments = navigation.contactArguments(mapping.AdMapper.toAdInfo(ad), mapping.AdMapper.toAdvertiserInfo(ad), message.entryPoint)
        startActivity(ContactAdvertiserActivity.getContactIntent(requireContext(), arguments))
    }

    suspend fun delayedSectionRefresh() = DelayedSectionRefresh(this)

    suspend fun observeSectionsFlow() = ObserveSectionsFlow(this)

    suspend fun observeTelreTroFlow() = ObserveTelreTroFlow(this)

    companion object {

        /**
         * The detail of [adDetailParams], with every argument under the keys AdDetailCompanion and
         * the detail intent use. [isPartialStrategy] opens it as a modal; [fromItemPromptUpsell]
         * waits for the enter transition.
         */
        fun newInstance(
            adDetailParams: Ad?,
            adDetailStatus: Int?,
            entryPoint: EntryPoint?,
            note: String?,
            numImage: Int?,
            deeplink: String?,
            isStubAd: Boolean,
            stubLocation: Int?,
            originEvent: ParcelableEvent?,
            isPartialStrategy: Boolean,
            fromItemPromptUpsell: Boolean,
        ): AdDetailFragment = AdDetailFragment().apply {
            arguments = bundleOf(
                "ad_detail" to adDetailParams,
                "ad_detail_status" to adDetailStatus,
                "ad_detail_note" to note,
                "ad_detail_image_position" to numImage,
                "ad_detail_page_number" to stubLocation,
                "ad_detail_origin" to originEvent,
                "entry_point" to entryPoint,
                "ad_detail_deeplink" to deeplink,
                "ad_detail_stub_ad" to isStubAd,
                "ad_detail_is_modal" to isPartialStrategy,
                "ad_detail_enter_transition" to fromItemPromptUpsell,
            )
        }
    }
}
