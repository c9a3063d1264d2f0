package app.advertiser

import androidx.fragment.app.Fragment
import app.analytics2.SearchAnalyticsTracker
import app.mapping.AdMapper
import app.pricing.AdTelreTroState
import app.contact.ContactArguments
import it.mivenia.android.ad.domain.model.Ad

/**
 * Coordinates navigation events for the contact agency flow.
 *
 * Contact actions are forwarded to the [AdvertiserEvents] host, saved and
 * removed ads are reported to the tracker.
 */
class ContactAgencyNavigator(
    host: AdvertiserEvents,
    private val resultListener: SearchAnalyticsTracker
) : ContactActions {

    /**
     * The host must be both an AdvertiserEvents and a Fragment, or construction throws a
     * ClassCastException.
     */
    private val host: Fragment = host as Fragment

    /**
     * Reports a saved ad, or null, to the tracker.
     */
    fun returnAdResult(listing: Ad?) {
        // A null listing still reaches the tracker as a null summary rather than being skipped.
        val summary = listing?.let { AdMapper.toSummary(it) }
        resultListener.onItemSaved(summary)
    }

    /**
     * Website clicks open the detail screen, not a link; email clicks open the link.
     */
    override fun onWebsiteClick(arguments: model.ContactItem) {
        (host as AdvertiserEvents).onOpenDetail(arguments)
    }

    /** Phone calls are placed by the contact views themselves; no screen is opened for them. */
    override fun onPhoneClick(arguments: model.ContactItem) = Unit

    /**
     * Reports a removed ad to the tracker.
     */
    fun returnAd(listing: Ad) {
        val summary = AdMapper.toSummary(listing)
        resultListener.onItemRemoved(summary)
    }

    override fun onEmailClick(arguments: model.ContactItem) {
        (host as AdvertiserEvents).onOpenLink(arguments)
    }

    override fun onMapClick(data: location.Location) {
        (host as AdvertiserEvents).onOpenMap(data)
    }

    /** The navigator of [host], which reports to the app's search tracker; [legacyChatNavigator] opens chats. */
    constructor(host: Navigator, legacyChatNavigator: chat.ChatNavigator) : this(host, SearchAnalyticsTracker.instance)

    /** The navigator of [host] with the screen's contact [indexer]; saved and removed ads go to the app's search tracker. */
    constructor(host: AdvertiserEvents, indexer: analytics.AnalyticsTracker) : this(host, SearchAnalyticsTracker.instance)

    /** Opens the e-mail to the contact of [arguments]; same as [onEmailClick]. */
    fun openEmailTo(arguments: model.ContactItem) = onEmailClick(arguments)

    /** Opens the website of the contact of [arguments]; same as [onWebsiteClick]. */
    fun openWebsite(arguments: model.ContactItem) = onWebsiteClick(arguments)

    /**
     * A screen that hands its contact actions to a [ContactAgencyNavigator]: the detail and link
     * of a contact open through its own handlers for contact arguments. The screen is a map
     * already, so opening a map does nothing more.
     */
    interface Navigator : AdvertiserEvents {
        fun onOpenDetail(args: contact.ContactArguments)

        fun onOpenLink(args: contact.ContactArguments)

        override fun onOpenDetail(item: model.ContactItem) = onOpenDetail(item as contact.ContactArguments)

        override fun onOpenLink(item: model.ContactItem) = onOpenLink(item as contact.ContactArguments)

        override fun onOpenMap(location: location.Location) = Unit
    }
}
