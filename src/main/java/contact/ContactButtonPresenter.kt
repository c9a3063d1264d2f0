package contact

import ad.detail2.AdInfo
import analytics.AnalyticsTracker
import app.advertiser.AdvertiserSheetActions
import app.advertiser.TextActions
import app.analytics2.EntryPoint
import app.config.AppConfig
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone
import it.mivenia.android.ad.domain.model.Ad

/**
 * Runs the contact buttons of an ad's advertiser panel for [listener] (the panel view): the call
 * button ([onRetry]), the message button ([onBack]: the contact form, which the panel opens as the
 * advertiser's website click) and the visit button ([onClose]: the visit booking, the panel's
 * email click); the proposal button is handled by the panel itself with [getProposalMode].
 * [tracker] is told of each contact, [config] is the app's configuration the buttons follow.
 */
class ContactButtonPresenter(
    @JvmField val listener: AdvertiserSheetActions,
    private val tracker: AnalyticsTracker,
    private val config: AppConfig,
) {

    /** The ad whose advertiser the buttons contact; set when the panel is bound to an ad. */
    lateinit var ad: Ad

    /** Where the ad detail was opened from, given to the contacts tracked. */
    var entryPoint: EntryPoint? = null

    /** Places the calls of the call button. */
    val callPresenter = CallPresenter()

    /** The ad's summary for tracking; null before an ad is bound. */
    private val adInfo: AdInfo?
        get() = if (::ad.isInitialized) app.mapping.AdMapper.toAdInfo(ad) else null

    /**
     * The advertiser a contact or a price proposal goes to, as contact arguments: the ad's agency
     * (or private advertiser when [isAgency] is false) with its phones.
     */
    fun getProposalMode(isAgency: Boolean): ContactArguments {
        val agency = ad.agency
        return ContactArguments(
            adInfo = adInfo,
            isAgency = isAgency,
            agencyId = agency?.idagenzia,
            advertiserName = agency?.name,
            branchId = agency?.courtid,
            branchName = agency?.courtName,
            phones = agency?.phones.orEmpty(),
            entryPoint = entryPoint,
        )
    }

    private fun contactArguments(): ContactArguments = getProposalMode(ad.agency?.isAgency ?: false)

    /**
     * The call button: the panel opens the call sheet with the advertiser's numbers, where the
     * number tapped is dialled and the call is recorded.
     */
    fun onRetry() {
        listener.onPhoneClick(contactArguments())
    }

    /** The message button: the panel opens the contact form of the advertiser. */
    fun onBack() {
        tracker.onItemViewed(adInfo)
        listener.onWebsiteClick(contactArguments())
    }

    /** The visit button: the panel opens the visit booking of the ad. */
    fun onClose() {
        tracker.onItemViewed(adInfo)
        listener.onEmailClick(contactArguments())
    }

    /** Places the calls of the panel, through the panel's phone actions. */
    inner class CallPresenter {

        /** The running load of the ad's contact details, stopped when the panel leaves the window. */
        var adRepository: app.ad.AdTask? = null

        /**
         * Opens the dialer with [phone]'s number; the contact is tracked only when [online], as
         * the contact is recorded by the server.
         */
        fun onCallClicked(phone: Phone, online: Boolean) {
            if (online) {
                tracker.onItemViewed(adInfo)
            }
            (listener as? TextActions)?.onCallNumber(phone.number)
        }
    }
}
