package agency.detail

import agency.map.HiltFragment
import agency.ui2.AgencyOverviewFragment
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.note.MultiResultContract
import app.agency.model.AgencyDetailParams
import app.model.AgencyDetailUiModel
import app.ui.binding.FragmentAgencyDetailBinding
import it.mivenia.android.R
import it.mivenia.android.ad.detail.advertiser.presentation.AdDetailAdvertiserContactButtons
import com.google.android.gms.internal.measurement.s1_2
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import search2.onAdClicked
import sensor.BundleUtils
import viewbinding.viewBinding

/**
 * The agency detail screen: the agency and its ads. The agency to show comes in the arguments
 * under "arg_agency"; the view model is built by the screen's factory from them.
 */
class AgencyDetailFragment : HiltFragment(3) {

    val binding: FragmentAgencyDetailBinding by viewBinding(FragmentAgencyDetailBinding::bind)

    val viewModel: AgencyDetailViewModel by viewModels(
        extrasProducer = { s1_2.A(defaultViewModelCreationExtras, AgencyDetailFunction1(this, 6)) },
    )

    /** The agency the screen shows, as passed in its arguments under "arg_agency"; read once. */
    val agencyArgs: AgencyDetailParams by lazy { DetailLazyProvider(this, 2)() as AgencyDetailParams }

    /**
     * Opens the login for the screen's tab (the contract's login, a kind it lists for nothing else);
     * its result goes to [AgencyDetailListener] kind 8.
     */
    val loginLauncher: ActivityResultLauncher<Any> =
        registerForActivityResult(MultiResultContract(30), AgencyDetailListener(this, 8))

    /** Opens the contact form for the agency; its result goes to [AgencyDetailListener] kind 1. */
    val contactActivityResultLauncher: ActivityResultLauncher<Any> =
        registerForActivityResult(MultiResultContract(20), AgencyDetailListener(this, 1))

    /** Opens a first chat message to the agency, written in the contact form; the result is not read. */
    val chatActivityResultLauncher: ActivityResultLauncher<Any> =
        registerForActivityResult(MultiResultContract(20)) { }

    /** Opens the agency's reviews page (an Intent); the result is not read. */
    val reviewActivityResultLauncher: ActivityResultLauncher<Any> =
        registerForActivityResult(MultiResultContract(7)) { }

    /** Opens an ad of the agency at an image position; the result is not read. */
    val adDetailLauncher: ActivityResultLauncher<Any> =
        registerForActivityResult(navigation.AdDetailInputContract()) { }

    /** Opens a sub-ad of an ad of the agency; the result is not read. */
    val subAdDetailLauncher: ActivityResultLauncher<Any> =
        registerForActivityResult(navigation.AdDetailInputContract()) { }

    /** Opens the picker of the agency's ad options; the picked option is not read back. */
    val pickerLauncher: ActivityResultLauncher<result.IntentInput> =
        registerForActivityResult(app.note.MultiResultContract(26)) { } as ActivityResultLauncher<result.IntentInput>

    /** Opens the message form of a draft to the agency; the reply is not read. */
    val messageFormLauncher: ActivityResultLauncher<ads.MessageFormInput> =
        registerForActivityResult(MessageFormContract()) { }

    /** Back from the toolbar's up button: pops the child screens first, then leaves the screen. */
    val backPressedCallback = screens.HostBackPressedCallback(this)

    /** The factory of the agency's filters: the screen's component and the application's. */
    val agencyFiltersFactory: app.di.SettingsModule
        get() {
            val component = generatedComponent() as app.di.FeatureComponent
            return app.di.SettingsModule(app.di.ServiceProvider(component.appModule, component, 1, 0))
        }

    /** Opens the contact screens of the agency's ads. */
    val presenter: AgencyAdPresenter? = AgencyAdPresenter(this)

    /** The position in the list of the ad opened last; null before any was. */
    var listingPosition: Int? = null

    /** Opens the agency's ads in the ad detail. */
    val adNavigator: ads.AdActionsHandler by lazy { ads.AdActionsHandler(requireContext()) }

    /** Opens the agency's contact, chat and reviews screens. */
    val contactNavigator = AgencyContactNavigator(this)

    /** Closes the screen. */
    val screenNavigator = AgencyScreenNavigator

    /** Calls the agency; set up by the screen's injector, then by the screen's view (see [onViewCreated]). */
    lateinit var callAdvertiserPresenter: q.CallAdvertiserPresenter

    /** The hosting activity, when it follows the saved ads. */
    val adActions: AgencyAdActions?
        get() = activity as? AgencyAdActions

    /** The adapter of the agency's ads; set when the list is set up. */
    lateinit var adAdapter: ads.list.AdAdapter

    /** Sends a [draft] that is complete; the form opens with it so the user confirms the sending. */
    fun sendMessage(draft: agencyevents.MessageDraft) {
        launcher.launchSafely(messageFormLauncher, ads.MessageFormInput(draft), requireActivity())
    }

    /**
     * Shows the agency's details under its name: its address, in the toolbar's subtitle, its
     * overview (its website and map buttons) above the team, and the toolbar's share item, which
     * sends the agency's page.
     */
    fun bindDetails(agency: AgencyDetailUiModel) {
        binding.toolbar.subtitle = agency.address
        if (binding.toolbar.menu.findItem(R.id.share_menu_item_share) == null) {
            binding.toolbar.addMenuProvider(ShareMenuHandler(this, agency.url), viewLifecycleOwner)
        }
        childFragmentManager.beginTransaction().replace(R.id.agency_overview_container,
            AgencyOverviewFragment().apply { arguments = BundleUtils.toBundle("arg_agency_detail" to agency) }).commit()
    }

    /**
     * Loads the agency again and its ads from the first page, for the search already chosen; the
     * ads shown so far are dropped.
     */
    fun refresh() {
        viewModel.viewModelScope.launch {
            viewModel.loadAgency()
            viewModel.clearAds()
            viewModel.pageIndex = 0
            viewModel.adsListDelegate.loadPage(0, true)
        }
    }

    /** Shows the agency's name in the screen's header, its toolbar. */
    fun bindHeader(agency: AgencyDetailUiModel) {
        binding.toolbar.title = agency.name
    }

    /** The position of the tab selected last, kept so that tab can be selected again. */
    var restoredPosition: Int = 0

    /** Hands the view model's events to the screen until cancelled (see [CollectStateLambda]). */
    suspend fun collectStateLambda() = coroutineScope { CollectStateLambda(this@AgencyDetailFragment)(this) }

    /** Hands the ad list's updates to the screen until cancelled (see [CollectAdsLambda]). */
    suspend fun collectAdsLambda() = coroutineScope { CollectAdsLambda(this@AgencyDetailFragment)(this) }

    /** Hands the saved-ad messages to the screen until cancelled (see [CollectMessagesLambda]). */
    suspend fun collectMessagesLambda() = coroutineScope { CollectMessagesLambda(this@AgencyDetailFragment)(this) }

    /** Hands the screen actions to the screen until cancelled (see [CollectChannelLambda]). */
    suspend fun collectChannelLambda() = coroutineScope { CollectChannelLambda(this@AgencyDetailFragment)(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A row's heart and hide button go to the view model; its contact buttons (the thread, the
        // message, the visit) and its loaded contact to the screen's handlers.
        adAdapter = ads.list.AdAdapter(ads.list.AdLoadMode.APPEND, false, true, 0, 0, 2, { item, position, _ -> listingPosition = position; viewModel.onAdClicked(position, item) },
            viewModel::onSaveClicked, viewModel::onHideClicked, null, null, null, AgencyDetailFunction1(this, 2), AgencyDetailFunction1(this, 4), AgencyDetailFunction1(this, 3), AgencyDetailFunction1(this, 5))
        binding.adList.setAdapter(adAdapter)
        // The toolbar's up button goes back as the system's back does, the child screens first.
        binding.toolbar.setNavigationOnClickListener { backPressedCallback.handleBack() }
        // The footer's contact bar: its call and message buttons go to the agency's handler (the
        // page books no visit, so the bar's visit button stays hidden); the calls go through a
        // presenter of this screen, whose phone actions open the dialler from the screen (the
        // injected one's hold the application, which cannot start it).
        callAdvertiserPresenter = q.CallAdvertiserPresenter(this, null, null)
        with(view.requireViewById<AdDetailAdvertiserContactButtons>(R.id.agency_contact_buttons)) {
            onContactItemClickListener = AgencyDetailHandler(this@AgencyDetailFragment)
            buttonsVisibilityState = 0
            requireViewById<View>(R.id.rightActionButton).visibility = View.GONE
        }
        viewModel.shownAds = 0
        // Each row carries the user's first contact about its ad, which its contact buttons follow.
        viewLifecycleOwner.lifecycleScope.launch {
            search.results.userContactsByAd(requireContext()).collect { adAdapter.contacts = it }
        }
        // The screen's flows are collected while the view is started, until it is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            LaunchOnStartCoroutine(this@AgencyDetailFragment)()
        }
    }

    companion object {
        /** The companion, for Java callers. */
        @JvmField
        val INSTANCE: Companion = this

        /** A fragment showing the agency of [params]. */
        @JvmStatic
        fun newInstance(params: AgencyDetailParams): AgencyDetailFragment =
            AgencyDetailFragment().apply {
                arguments = BundleUtils.toBundle("arg_agency" to params)
            }
    }
}
