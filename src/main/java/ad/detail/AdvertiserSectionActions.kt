package ad.detail

import analytics.events.AdvertiserInfo
import analytics.events.AdvertiserType
import androidx.core.os.BundleCompat
import app.advertiser.AdvertiserContactView
import app.advertiser.AdvertiserSheetActions
import app.advertiser.PagedAd
import app.agency.model.AdInfo
import app.agency.model.AgencyDetailParams
import app.analytics2.EntryPoint
import app.callbacks.showTelreTro
import app.mapping.AdMapper
import app.proposal.AdTelreTroState
import app.support.ResultHelper
import contact.ContactArguments
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone
import it.mivenia.android.ad.detail.advertiser.presentation.ContactAdvertiserActivity
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.ad.telviro.presentation.TelviRoActivity
import it.mivenia.android.agency.presentation.AgencyDetailActivity
import location.Location
import model.ContactItem

/**
 * The advertiser panel of the ad detail's advertiser section, for [ad]: it takes the clicks of its
 * own contact buttons and of the detail's contact bar, and opens their screens through
 * [AdvertiserSectionActions].
 */
fun AdDetailFragment.advertiserContactView(ad: Ad): AdvertiserContactView =
    AdvertiserContactView(requireContext()).also { panel ->
        val entryPoint = BundleCompat.getParcelable(requireArguments(), "entry_point", EntryPoint::class.java)
        panel.bind(ad, entryPoint, binding.contactButtons.buttonsVisibilityState)
        panel.navigator = AdvertiserSectionActions(this)
        binding.contactButtons.onContactItemClickListener = panel
    }

/**
 * Where the advertiser panel of the detail [fragment] leads: the contact form (the advertiser's
 * website click), the visit booking (its email click), the call sheet (its phone click), the price
 * proposal, and the advertiser's agency ("See advertiser").
 */
class AdvertiserSectionActions(private val fragment: AdDetailFragment) : AdvertiserSheetActions {

    /** The message button: the contact form of the ad's advertiser. */
    override fun onWebsiteClick(item: ContactItem?) {
        fragment.startActivity(ContactAdvertiserActivity.getContactIntent(fragment.requireContext(), item as ContactArguments?))
    }

    /** The visit button: the visit booking of the ad with its advertiser. */
    override fun onEmailClick(item: ContactItem?) {
        fragment.startActivity(TelviRoActivity.createIntent(fragment.requireContext(), item as ContactArguments))
    }

    /** The call button: the call sheet with the advertiser's numbers. */
    override fun onPhoneClick(item: ContactItem?) {
        val arguments = item as ContactArguments
        val phones = arguments.phones.filterIsInstance<Phone>().toCollection(ArrayList())
        val type = if (arguments.isAgency == true) AdvertiserType.AGENCY else AdvertiserType.PRIVATE
        ResultHelper.startCallAgencyActivity(
            fragment.requireActivity(),
            phones,
            arguments.adInfo,
            AdvertiserInfo(arguments.agencyId, arguments.advertiserName, phones, type),
            arguments.entryPoint
        )
    }

    /** The price proposal button: the price proposal screen of the ad. */
    override fun onTelreTro(state: AdTelreTroState?) {
        if (state != null) fragment.showTelreTro(state)
    }

    /**
     * "See advertiser": the detail of the ad's agency, on its first tab, with the kind of ad it was
     * opened from; it is read as the listing's agency, from the path of its agency (or court).
     */
    override fun onDismiss() {
        val ad = fragment.presenter.ad
        val agency = ad.agency ?: return
        val adInfo = AdMapper.toAdInfo(ad).let { AdInfo(it.contract, it.category, it.isAuction) }
        val listingInfo = agency.courtid?.let { "b2c/v1/courts/$it" } ?: "b2c/v1/agencies/${agency.idagenzia}"
        val params = AgencyDetailParams(agency.idagenzia.orEmpty(), agency.courtid, agency.name, agency.logo, adInfo, 0, false, null, ad.id, listingInfo)
        fragment.startActivity(AgencyDetailActivity.createIntent(fragment.requireContext(), params))
    }

    override fun onClose() {}

    override fun onBack() {}

    override fun onRetry() {}

    override fun onMapClick(location: Location?) {}

    override fun onPhoneSelected(phone: Phone?) {}

    override fun onItemsChanged(items: ArrayList<*>?, ad: PagedAd?, entryPoint: EntryPoint?) {}

    override fun onSelectOption(ad: PagedAd?, option: String?) {}

    override fun onReset() {}

    override fun onSheetOpened() {}
}
