package contactbuttons

import advertiser.CallAdvertiserCallbacks
import app.analytics2.SearchAnalyticsTracker
import app.delegate.TaggedDelegate
import chat.ChatNavigator
import chat.chatNavigator
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone

/**
 * Runs the contact buttons of an advertiser panel for [callback]: asks again for the advertiser's
 * contact information, and turns a picked phone into a call, or on a tablet (which cannot call)
 * into the number shown in the dial field. [contactInformationVisibility] keeps whether the
 * contact information shows, [analyticsTracker] records the contacts and [chatNavigator] opens the
 * chats the buttons lead to. Once the screen stops, picks are ignored until the next request.
 */
class ContactButtonPresenter(
    private val callback: CallAdvertiserCallbacks,
    private val analyticsTracker: SearchAnalyticsTracker,
    private val contactInformationVisibility: TaggedDelegate,
    private val chatNavigator: ChatNavigator,
) {
    private var stopped = false

    /**
     * The contact buttons of listing row [listingView]: [dependencies] and [visibilityPolicy] are
     * the app's factories and the row's visibility rules, [tracker] records the contacts. Calls go
     * through [callHandler]; no advertiser panel is asked for contact information.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        listingView: android.view.View,
        dependencies: app.inject.Dependencies,
        visibilityPolicy: ads.visibility.AdVisibilityPolicy,
        tracker: SearchAnalyticsTracker,
    ) : this(
        // A row has no advertiser panel to reload or close: picked numbers are dialled or copied.
        object : CallAdvertiserCallbacks {
            private val phoneActions = app.advertiser.PhoneActionHandler(listingView.context)
            override fun onRetry() {}
            override fun onTextChanged(number: String) = phoneActions.onTextChanged(number)
            override fun onTextSubmitted(number: String) = phoneActions.onTextSubmitted(number)
            override fun onDismiss() {}
            override fun onReload() {}
            override fun onCallAgencyClicked() {}
            override fun onCallPhones(
                phones: ArrayList<Phone>,
                pagedAd: app.advertiser.PagedAd,
                entryPoint: app.analytics2.EntryPoint,
            ) {}
            override fun onClose() {}
        },
        tracker,
        TaggedDelegate(),
        listingView.context.chatNavigator,
    ) {
        this.listingView = listingView as? ads.list.AdListingView
        this.visibilityPolicy = visibilityPolicy
        callHandler = calls.PhoneCallHandler(listingView.context)
    }

    /** Which contact buttons a listing row shows for its ad; none for the buttons of an agency. */
    private var visibilityPolicy: ads.visibility.AdVisibilityPolicy? = null

    private var listingView: ads.list.AdListingView? = null

    /** Places the calls of the buttons; a [calls.PhoneCallHandler] for a listing row. */
    var callHandler: Any? = null
        private set

    /** The user's chat about the row's ad, or null when the user never wrote about it. */
    var chatContact: app.chat.model.ChatContact? = null

    /** Whether the row follows its ad's contact state (between [subscribe] and [unsubscribe]). */
    var subscribed = false
        private set

    /** The ad the row shows: its contact buttons are the ones the row's visibility rules give the ad. */
    fun setAd(pagedAd: app.advertiser.PagedAd) {
        this.pagedAd = pagedAd
        visibilityPolicy?.let { listingView?.onMessagesStatusChanged(it.classify(pagedAd.ad)) }
    }

    /** The row is shown: contact state changes are followed again. */
    fun subscribe() {
        subscribed = true
        stopped = false
    }

    /** The row is gone: contact state changes are no longer followed. */
    fun unsubscribe() {
        subscribed = false
        stopped = true
    }

    /**
     * "Message the advertiser": with an existing chat about the ad its thread opens, otherwise the
     * contact form of the ad.
     */
    fun messageAdvertiser() {
        val view = listingView ?: return
        val pagedAd = pagedAd ?: return
        if (chatContact?.threadId != null) {
            view.onExistingMessageThreadClick(contactArguments(pagedAd))
        } else {
            view.onMessageAdvertiserClick(contactArguments(pagedAd))
        }
    }

    /** "Book a visit": the visit booking of the row's ad with its advertiser. */
    fun bookAdvertiser() {
        val pagedAd = pagedAd ?: return
        listingView?.onBookAdvertiserClick(contactArguments(pagedAd))
    }

    /** "Call": the call sheet with the advertiser's numbers, where the number tapped is dialled. */
    fun callAdvertiser() {
        val pagedAd = pagedAd ?: return
        listingView?.openContactForm(null, pagedAd, entryPoint)
    }

    /** The row's ad and its advertiser as the contact screens receive them. */
    private fun contactArguments(pagedAd: app.advertiser.PagedAd): contact.ContactArguments =
        navigation.contactArguments(mapping.AdMapper.toAdInfo(pagedAd.ad), mapping.AdMapper.toAdvertiserInfo(pagedAd.ad), entryPoint)

    /** Asks for the contact information again: the panel reloads it. */
    fun requestContactInfo() {
        stopped = false
        callback.onReload()
    }

    /** [phone] was picked: dialled on a phone, shown in the dial field on a tablet. */
    fun onPhoneSelected(phone: Phone, isTablet: Boolean) {
        if (stopped) return
        if (isTablet) {
            callback.onTextChanged(phone.number)
        } else {
            callback.onTextSubmitted(phone.number)
        }
    }

    /** The screen stopped: picks made while it is not visible are dropped. */
    fun onStop() {
        stopped = true
    }

    /** The deep link of what the buttons contact, sent along with the contact. */
    var deepLink: String? = null

    /** Where the contact starts from, for its analytics. */
    var entryPoint: app.analytics2.EntryPoint? = null

    /** The ad the buttons contact; null when they contact the agency itself. */
    var pagedAd: app.advertiser.PagedAd? = null

    /** The buttons contact [ad]: its contact information is asked for. */
    fun bind(ad: app.advertiser.PagedAd) {
        pagedAd = ad
        requestContactInfo()
    }

    /** The buttons contact the agency itself: its contact information is asked for. */
    fun initiateContactAgency() {
        pagedAd = null
        requestContactInfo()
    }

    /** Forgets what the buttons contacted. */
    fun clear() {
        pagedAd = null
        deepLink = null
        entryPoint = null
    }

    /** Asks for the contact information of what the buttons contact again. */
    fun refresh() = requestContactInfo()
}
