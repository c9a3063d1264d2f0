/*
 * Inflates the advertiser contact layout into this FrameLayout, collects its views into a binding,
 * and handles the callbacks of its contact buttons. Most callbacks go to the optional navigator.
 * When no navigator is set, website clicks and item changes fall back to opening the contact
 * screen or the ad detail. Back, retry, close and phone selection go to the contactPresenter of
 * the AccordionSelectionStrategy. bind fills that presenter with the ad and entry point, and
 * onDismiss later reads them. Detaching from the window unsubscribes the call presenter's
 * repository.
 */
package app.advertiser

import app.analytics2.AnalyticsManager
import app.analytics2.EntryPoint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import arguments.ContactArguments
import app.ui.binding.AdvertiserContactBinding
import app.ui.binding.CheckableRowBinding
import com.google.android.material.card.MaterialCardView
import contact.ContactButtonPresenter
import ad.detail.AdDetailFragment
import ad.detail.EnergyClassView
import dialog.AlertBuilder
import it.mivenia.android.R
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone
import it.mivenia.android.ad.detail.advertiser.presentation.AdDetailAdvertiserContactButtons
import it.mivenia.android.ad.detail.advertiser.presentation.ContactAdvertiserActivity
import it.mivenia.android.ad.domain.model.Ad
import mapper.AdMapper
import app.messaging.compose.ComposerUtils
import gms.auth.AccordionSelectionStrategy
import proposal.AdPriceProposalState
import result.openAdDetail
import theme.resolveBackgroundColor
import ad.detail2.DetailTelreTroClickedEvent
import app.usecase.AppServiceLocator
import util.isOnline

class AdvertiserContactView(
    context: Context
) : FrameLayout(context, null, 0),
    TextActions, AdvertiserSheetActions, AdvertiserFullActions, EnergyClassView, NavigableView {
    /**
     * Properties initialize in declaration order, so the binding exists before the init block sets
     * its contact buttons' listener; moving init above this line would read an unset binding.
     */
    val binding: AdvertiserContactBinding = initView()
    private val presenter: AccordionSelectionStrategy
    /**
     * Reused for every getLocationOnScreen call; index 0 receives x and index 1 receives y.
     */
    private val locationBuffer = IntArray(2)
    private val callHandler = PhoneActionHandler(context)

    /**
     * Set only through setOnCallClickListener and read only in onTextSubmitted.
     */
    private var onCallClickListener: Collector? = null
    /**
     * While this is null, most callbacks do nothing; only onWebsiteClick and onItemsChanged have
     * their own fallback.
     */
    var navigator: AdvertiserSheetActions? = null

    init {
        setBackgroundColor(resolveBackgroundColor(context))
        presenter =
            AccordionSelectionStrategy(this, ComposerUtils.createIndexer(context), AppServiceLocator.getConfig())
        binding.contactButtons.onContactItemClickListener = this
    }

    /**
     * inflate with this as root attaches the layout to the view, so findViewById below searches
     * the inflated children. The arguments must follow the binding constructor's order. A missing
     * view throws right away, including the ones looked up inside also.
     */
    private fun initView(): AdvertiserContactBinding {
        LayoutInflater.from(context)
            .inflate(R.layout.advertiser_contact_view, this)
        // views chained with also are only checked for presence, they are not bound
        return AdvertiserContactBinding(
            this,
            findById(R.id.divider),
            findById(R.id.advertiser_phone_button),
            findById<AdDetailAdvertiserContactButtons>(R.id.advertiser_action_buttons)
                .also { findById<LinearLayout>(R.id.advertiser_website_info_layout) },
            findById(R.id.advertiser_label_url),
            findById(R.id.agency_information),
            findById(R.id.advertiser_label_visibility),
            findById(R.id.email_layout),
            findById(R.id.email_form_label),
            findById(R.id.advertiser_name),
            findById<ImageView>(R.id.agency_logo)
                .also { findById<MaterialCardView>(R.id.agency_logo_card) },
            findById(R.id.email_title),
            findById(R.id.companyName),
            findById(R.id.loader),
            findById<ConstraintLayout>(R.id.agency_content)
                .also { findById<View>(R.id.footer_shadow) },
            CheckableRowBinding(findById(R.id.empty_error_state), 1)
        )
    }

    /**
     * The found view is cast unchecked to whatever T the caller expects; a missing id never
     * returns null but throws.
     */
    private fun <T : View> findById(id: Int): T {
        return findViewById(id) ?: throwMissingView(id)
    }

    /**
     * Returning Nothing lets this stand on the right of the elvis operator in findById; the
     * message carries the resource name, not the raw id.
     */
    private fun throwMissingView(@IdRes id: Int): Nothing {
        val name = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }

    /**
     * The selected index is stored as is as the buttons' visibility state.
     */
    override fun onIndexSelected(index: Int) {
        binding.contactButtons.buttonsVisibilityState = index
    }

    override fun onSelectOption(contactData: PagedAd?, messageBody: String?) {
        navigator?.onSelectOption(contactData, messageBody)
    }

    override fun onPhoneClick(contact: ContactArguments?) {
        navigator?.onPhoneClick(contact)
    }

    override fun onTextChanged(newText: String) {
        callHandler.onTextChanged(newText)
    }

    override fun onSheetOpened() {
        navigator?.onSheetOpened()
    }

    /**
     * Footer and divider always show or hide together.
     */
    fun setContactsVisible(visible: Boolean) {
        binding.footerLayout.isVisible = visible
        binding.divider.isVisible = visible
    }

    override fun onBack() {
        presenter.contactPresenter.onBack()
    }

    override fun onEmailClick(contact: ContactArguments?) {
        navigator?.onEmailClick(contact)
    }

    override fun onRetry() {
        presenter.contactPresenter.onRetry()
    }

    override fun hideContent() {
        binding.emptyState.root.visibility = View.GONE
    }

    /**
     * Connectivity is read at click time and passed with the phone, so the call presenter sees the
     * current online state.
     */
    override fun onPhoneSelected(phone: Phone) {
        val online = context.isOnline
        val presenter = presenter.contactPresenter.callPresenter
        presenter.onCallClicked(phone, online)
    }

    override fun onWebsiteClick(contact: ContactArguments?) {
        // A non-null navigator returns Unit, which is not null, so the run block only runs when
        // navigator is null.
        navigator?.onWebsiteClick(contact) ?: run {
            val intent = ContactAdvertiserActivity.getContactIntent(context, contact)
            context.startActivity(intent)
        }
    }

    override fun onItemsChanged(
        createErrors: ArrayList<*>?,
        ad: PagedAd,
        agencyId: EntryPoint?
    ) {
        // The same elvis rule applies here: with no navigator, the ad is mapped to its info and
        // display list and the ad detail opens directly.
        navigator?.onItemsChanged(createErrors, ad, agencyId) ?: run {
            openAdDetail(
                context,
                createErrors,
                AdMapper.toAdInfo(ad.ad),
                AdMapper.toDisplayList(ad.ad),
                agencyId
            )
        }
    }

    /**
     * Returns the contact buttons' top on screen in pixels; if they sit 640 px from the screen
     * top, the result is 640.
     */
    fun getEmailButtonVerticalLocation(): Int {
        binding.contactButtons.getLocationOnScreen(locationBuffer)
        return locationBuffer[1]
    }

    override fun onTextSubmitted(newText: String) {
        callHandler.onTextSubmitted(newText)
        // With a listener set, it is cast to AdDetailFragment and its runHomePageAdsLoading flag
        // is raised; with none, only the call handler runs.
        onCallClickListener?.apply { (this as AdDetailFragment).runHomePageAdsLoading = true }
    }

    override fun onTelreTro(state: AdPriceProposalState?) {
        navigator?.onTelreTro(state)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The safe call skips the unsubscribe when the call presenter has no repository.
        presenter.contactPresenter.callPresenter.adRepository?.unsubscribe()
    }

    /**
     * SHOW_AGENCY wires the button to the navigator's onDismiss, not this view's own onDismiss.
     * AGENCY_LOADING only hides the button and keeps whichever click listener was set before.
     */
    fun setAgencyInteraction(interaction: AgencyInteractionState) {
        val button = binding.contactButton
        when (interaction) {
            AgencyInteractionState.SHOW_AGENCY -> {
                button.text = button.context.getString(R.string.label_see_advertiser)
                button.visibility = View.VISIBLE
                button.setOnClickListener {
                    navigator?.onDismiss()
                }
            }

            AgencyInteractionState.CLOSE_AGENCY -> {
                button.text = button.context.getString(R.string.label_close)
                button.visibility = View.VISIBLE
                button.setOnClickListener { navigator?.onClose() }
            }

            AgencyInteractionState.AGENCY_LOADING -> {
                button.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the advertiser of [ad], whose detail was opened from [entryPoint]: its contact buttons
     * in the state [buttonsState] of the detail's bar, and the control that opens the advertiser.
     */
    fun bind(ad: Ad, entryPoint: EntryPoint?, buttonsState: Int) {
        // The ad and entry point go into the presenter before the buttons' state is applied.
        // onDismiss and the call presenter read them later.
        presenter.contactPresenter.ad = ad
        presenter.contactPresenter.entryPoint = entryPoint
        onIndexSelected(buttonsState)
        setAgencyInteraction(AgencyInteractionState.SHOW_AGENCY)
    }

    fun setOnCallClickListener(listener: Collector) {
        onCallClickListener = listener
    }

    /**
     * Builds a price proposal from the presenter's ad and hands it to the presenter's listener,
     * then tracks the click. An ad with no agency counts as not an agency, so getProposalMode gets
     * false.
     */
    override fun onDismiss() {
        val contactData: ContactButtonPresenter = presenter.contactPresenter
        val isAgency = contactData.ad.agency?.isAgency ?: false
        val state = AdPriceProposalState(
            mode = contactData.getProposalMode(isAgency),
            previewImage = contactData.ad.prezzo,
            modeGroup = contactData.ad.contractType
        )
        contactData.listener.onTelreTro(state)
        AnalyticsManager.trackEvent(
            DetailTelreTroClickedEvent(AdMapper.toAdInfo(contactData.ad), contactData.entryPoint)
        )
    }

    /**
     * setCancelable(false) keeps back presses and outside touches from closing the dialog; the OK
     * button has no listener of its own.
     */
    override fun onReload() {
        val alert: AlertDialog =
            AlertBuilder(context)
                .setTitle(R.string.error)
                .setMessage(R.string.strn_generic_error)
                .setPositiveButton(android.R.string.ok, null)
                .setCancelable(false)
                .create()
        alert.show()
    }

    override fun onClose() {
        presenter.contactPresenter.onClose()
    }

    /** Takes the clicks of the view's own buttons: the call button's go to its onCallClick. */
    lateinit var callback: AdvertiserActions

    /**
     * ContactItem overloads forward to the navigator and do nothing without one.
     */
    override fun onPhoneClick(item: model.ContactItem?) {
        navigator?.onPhoneClick(item)
    }

    override fun onEmailClick(item: model.ContactItem?) {
        navigator?.onEmailClick(item)
    }

    /**
     * `is ContactArguments?` also matches null, so a null item takes the ContactArguments path and
     * can open the contact screen.
     */
    override fun onWebsiteClick(item: model.ContactItem?) {
        // Contact arguments take the same path as above, with its fallback to the contact screen.
        if (item is ContactArguments?) onWebsiteClick(item as ContactArguments?) else navigator?.onWebsiteClick(item)
    }

    override fun onReset() {
        navigator?.onReset()
    }

    override fun onMapClick(location: location.Location?) {
        navigator?.onMapClick(location)
    }
}
