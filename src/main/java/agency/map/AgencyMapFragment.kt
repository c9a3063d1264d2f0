/*
 * Runs the agency map screen. onCreate builds the contact navigator, phone dialer and both
 * presenters. onViewCreated wires the toolbar, buttons and contact items, then starts the view
 * model's broker events and the state collection. When the map reports ready through
 * onSelectionMade, its UI settings are applied and the view model's visibility flag is raised.
 * Contact callbacks either launch activity results or use the navigator. Call and close clicks
 * read viewModel.input.agency and send CallAgency or ContactAgency events, or an unavailable event
 * when no agency is loaded.
 */
package agency.map

import advertiser.CallAdvertiserCallbacks
import app.advertiser.ContactAgencyNavigator
import app.advertiser.ContactAgencyResultInput
import advertiser.OnContactItemClickListener
import app.advertiser.PagedAd
import app.advertiser.PhoneActionHandler
import agencydetail.AgencyDetailUiModel2
import agencydetail.CourtCaseUiModel
import app.analytics2.SearchAnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import telviro.TelviRoResultInput
import chat.chatNavigator
import contact.ContactArguments
import contactbuttons.ContactButtonPresenter
import app.delegate.TaggedDelegate
import delegates.viewBinding
import device.isTablet
import dialogs.snack
import analytics.events.AdvertiserInfo
import app.listings.RowItem
import it.mivenia.android.ad.telviro.presentation.TelviRoActivity
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone
import it.mivenia.android.core.R
import app.ui.binding.AgencyMapLayoutBinding
import kotlinx.coroutines.launch
import launcher.launchThis
import logging.Logger
import app.galsatro.AppMapAdapter
import mapitems.MapItem
import mapper.fromModel
import app.map.model2.MapHelper
import app.map.model2.MapSelectionListener
import navigation.AgencyCallUnavailable
import navigation.AgencyContactUnavailable
import app.navigation.CallAgency
import app.navigation.ContactAgency
import q.CallAdvertiserPresenter
import results.AppResultContract
import app.analytics2.EntryPoint

class AgencyMapFragment : HiltFragment(0),
  ContactAgencyNavigator.Navigator,
  MapSelectionListener,
  CallAdvertiserCallbacks,
  OnContactItemClickListener {

  /**
   * Created in onCreate and null before it, so email and website clicks do nothing until then.
   */
  var navigator: ContactAgencyNavigator? = null

  /**
   * Assigned only in onSelectionMade and stays null until the map reports ready.
   */
  var mapController: AppMapAdapter? = null

  lateinit var contactButtonPresenter: ContactButtonPresenter

  /**
   * Set in onCreate. The text callbacks reach it through safe calls, so they are no-ops before
   * that.
   */
  internal var phoneDialer: PhoneActionHandler? = null

  /**
   * Set in onCreate with viewFlow fixed to AgencyDetail; callAdvertiserPresenter fails with
   * requireNotNull if it is read earlier.
   */
  internal var mapPresenter: CallAdvertiserPresenter? = null

  private val binding by viewBinding(AgencyMapLayoutBinding::bind)

  /** The views of the screen, as the collectors of its states reach them. */
  internal val composableIdentifier get() = binding

  /** Returns the contacted ad to the screen that opened the map; null before onCreate. */
  internal val contactActionsPresenter get() = navigator

  /** Calls the agency; set in onCreate. */
  internal val callAdvertiserPresenter get() = requireNotNull(mapPresenter)

  /**
   * The creation extras come from invoking DeferredAction(this, 1) and casting the result; a
   * result of any other type fails the cast when the view model is first created.
   */
  val viewModel: ListingViewModel by viewModels(
    extrasProducer = { app.map.input.DeferredAction(this, 1)() as androidx.lifecycle.viewmodel.CreationExtras },
  )

  /**
   * Registered as a property initializer because registerForActivityResult must be called before
   * the fragment is created; onPhoneClick and onOpenDetail both launch through it.
   */
  val contactLauncher = registerForActivityResult(
    AppResultContract(20),
  ) {
  }

  private val telviRoLauncher = registerForActivityResult(
    AppResultContract(28),
  ) {
  }

  /**
   * Context-dependent objects are built here rather than in initializers, since requireContext
   * only succeeds once the fragment is attached.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    navigator = ContactAgencyNavigator(
      host = this,
      legacyChatNavigator = requireContext().chatNavigator,
    )
    phoneDialer = PhoneActionHandler(requireContext())
    // contactButtonPresenter is lateinit, and onStop calls it, so this assignment must stay in
    // onCreate.
    contactButtonPresenter =
      ContactButtonPresenter(
        callback = this,
        analyticsTracker = SearchAnalyticsTracker.instance,
        contactInformationVisibility = TaggedDelegate(),
        chatNavigator = requireContext().chatNavigator,
      )
    mapPresenter =
      CallAdvertiserPresenter(
        callback = this,
        analyticsTracker = SearchAnalyticsTracker.instance,
        legacyChatNavigator = requireContext().chatNavigator,
      ).apply {
        viewFlow = EntryPoint.AgencyDetail
      }
  }

  override fun onStop() {
    super.onStop()
    contactButtonPresenter.onStop()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    // The toolbar gets its title and then becomes the activity's support action bar, which needs
    // the host to be an AppCompatActivity or the cast throws.
    with(binding.toolbar) {
      setTitle(resources.getString(R.string.agency_map_title))
      (requireActivity() as AppCompatActivity).setSupportActionBar(this)
      // The arrow goes back, as the system's back does (onDismiss, the handler here, does nothing).
      setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }
    with(binding) {
      closeButton.setOnClickListener { onClose() }
      agencyMapAddress.setOnClickListener(LocationClickListener(this@AgencyMapFragment, 0))
      callButton.setOnClickListener { onCallAgencyClicked() }
      advertiserInfo.setOnContactItemClickListener(this@AgencyMapFragment)
    }
    // The broker events and the state collection run in separate coroutines, so neither waits on
    // the other; both are cancelled with the view's lifecycle, not the fragment's.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.onAgencyMapBrokerEvents()
    }
    // The screen's states (the map, the agency's marker, address and contact items, its routes)
    // are collected while the screen is started.
    viewLifecycleOwner.lifecycleScope.launch {
      RepeatOnStartedJob(this@AgencyMapFragment).run()
    }
  }

  // region Map selection

  override fun onSelectionMade(adapter: AppMapAdapter) {
    // The adapter is kept for later use. The my-location layer is shown but its button is hidden,
    // zoom works by gesture only, and the map toolbar is off.
    mapController = adapter
    adapter.uiSettings().enableMyLocation()
    adapter.uiSettings().isZoomGesturesEnabled = true
    adapter.uiSettings().isZoomControlsEnabled = false
    adapter.uiSettings().isMyLocationButtonEnabled = false
    adapter.uiSettings().disableMapToolbar()
    MapHelper.setCompanyLogo(adapter, requireContext(), false)

    // Raised only here, after the settings above are applied, to tell the view model the map is
    // ready.
    viewModel.visibilityFlag.value = true
  }

  // endregion

  override fun onPhoneClick(args: ContactArguments) {
    // Launches the same ContactAgencyResultInput as onOpenDetail, with the given arguments.
    contactLauncher.launchThis(
      input = ContactAgencyResultInput(
        arguments = args,
      ),
      context = requireActivity(),
    )
  }

  override fun onEmailClick(args: ContactArguments) {
    navigator?.openEmailTo(args)
  }

  override fun onWebsiteClick(args: ContactArguments) {
    navigator?.openWebsite(args)
  }

  override fun onRetry() {
    // Retry asks the presenter to request the contact info again.
    contactButtonPresenter.requestContactInfo()
  }

  override fun onPhoneSelected(phone: Phone) {
    // The presenter is told whether the activity is a tablet along with the chosen phone.
    contactButtonPresenter.onPhoneSelected(
      phone = phone,
      isTablet = requireActivity().isTablet(),
    )
  }

  override fun onTextChanged(number: String) {
    phoneDialer?.onTextChanged(number)
  }

  override fun onTextSubmitted(number: String) {
    phoneDialer?.onTextSubmitted(number)
  }

  override fun onOpenLink(args: ContactArguments) {
    // Builds an intent for TelviRoActivity from the arguments and launches it through its own
    // launcher.
    telviRoLauncher.launchThis(
      input = TelviRoResultInput(
        intent = TelviRoActivity.createIntent(requireContext(), args),
      ),
      context = requireActivity(),
    )
  }

  override fun onOpenDetail(args: ContactArguments) {
    contactLauncher.launchThis(
      input = ContactAgencyResultInput(
        arguments = args,
      ),
      context = requireActivity(),
    )
  }

  override fun onItemSelected(item: MapItem) {
  }

  override fun onItemDeselected(item: MapItem) {
  }

  override fun onIndexSelected(index: Int) {
    // The selected index is forwarded so the advertiser info sets which buttons show.
    binding.advertiserInfo.setButtonsVisibilityState(index)
  }

  override fun onDismiss() {
    // No-OP
  }

  override fun onReload() {
    context?.snack {
    }
  }

  /**
   * For example, a loaded agency with two phones sends CallAgency with both phones mapped. An
   * agency whose phones are null maps to an empty list, logs a warning and sends nothing. No
   * agency sends AgencyCallUnavailable. The paged ad's agency is never consulted here.
   */
  override fun onCallAgencyClicked() {
    val current = viewModel.input
    val agency = current.agency

    if (agency != null) {
      val phones = agency.phones.orEmpty().map { it.fromModel() }
      if (phones.isEmpty()) {
        Logger.w("AgencyMapViewModel", "Call agency clicked with no phone numbers")
        return
      }
      viewModel.launchNavOf(
        event = CallAgency(phones, ListingViewModel.advertiserOf(agency), current.entryPoint),
      )
      // This return keeps a successful call from also sending AgencyCallUnavailable.
      return
    }

    viewModel.launchNavOf(
      event = AgencyCallUnavailable,
    )
  }

  /**
   * Uses the phones and entry point passed in rather than the input's, ignores pagedAd, and does
   * nothing when no agency is loaded.
   */
  override fun onCallPhones(
    phones: ArrayList<Phone>,
    pagedAd: PagedAd,
    entryPoint: EntryPoint,
  ) {
    val agency = viewModel.input.agency
    if (agency != null) {
      viewModel.launchNavOf(
        event = CallAgency(phones, ListingViewModel.advertiserOf(agency), entryPoint),
      )
    }
  }

  /**
   * With a loaded agency, an advertiser event is tracked first, then a ContactAgency event carries
   * its ids, name, phones and entry point. Without one, AgencyContactUnavailable is sent.
   */
  override fun onClose() {
    val current = viewModel.input
    val callAgencyInput = current.agency

    if (callAgencyInput != null) {
      viewModel.advertiserTracker.trackAdvertiserEvent(
        info = AdvertiserInfo(
          id = callAgencyInput.id(),
          type = RowItem.adIdAddressWrapper,
          viewFlow = EntryPoint.AgencyDetail,
        ),
      )

      // Both vals are assigned in each branch of the when below, which the compiler requires
      // before they are read; another subtype of the agency type would need its own branch.
      val branchId: String?
      val agencyId: String?

      when (callAgencyInput) {
        is AgencyDetailUiModel2 -> {
          agencyId = callAgencyInput.agencyId
          branchId = null
        }

        is CourtCaseUiModel -> {
          agencyId = callAgencyInput.agencyId
          branchId = callAgencyInput.branchId
        }
      }

      // Only a CourtCaseUiModel with a non-null branchId gets a branch name, which is the agency's
      // name. An AgencyDetailUiModel2 always has null for both branchId and branchName.
      val branchName = if (branchId != null) {
        callAgencyInput.name
      } else null

      viewModel.launchNavOf(
        event = ContactAgency(
          arguments = ContactArguments(
            agencyId = agencyId,
            branchId = branchId,
            branchName = branchName,
            advertiserName = callAgencyInput.name,
            isProfessional = true,
            phones = callAgencyInput.phones.orEmpty().map { it.fromModel() },
            listingEntryPoint = current.entryPoint,
          ),
        ),
      )
      // This return keeps the unavailable event from following a sent ContactAgency.
      return
    }

    viewModel.launchNavOf(
      event = AgencyContactUnavailable,
    )
  }

  companion object
}
