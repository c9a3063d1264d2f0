/*
 * Reports contact-request events to Braze as purchases, with a fixed revenue and contact label for
 * each event kind, and then passes them on to the base tracker. trackContact turns each known
 * event into a LeadInfo and hands it, with the event, to trackPurchase. trackPurchase builds the
 * Braze properties, logs a EUR purchase on the lazily created Braze instance, and then calls the
 * base trackContact. Events of any other type go straight to the base implementation.
 */
package app.analytics5

import app.di.ApplicationServiceFactory
import app.analytics.EventTracker
import app.analytics2.AnalyticsTracker
import app.analytics2.LeadInfo
import app.label.AnalyticsLoggable
import app.label.TouchPoint
import analytics.events.LeadCompletedEvent
import analytics.events.PhoneContactRequestedEvent
import analytics.events.TelreTroCompletedEvent
import analytics.events.VisitRequestCompletedEvent
import analytics.events.VisitRequestKind
import delegates.LazyDelegate
import holders.InstanceHolder
import extensions.putOptional
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.fenrorix.android.FenroRixApplication
import java.math.BigDecimal

/**
 * Tracker for Braze.com.
 */
class BrazeAnalyticsTracker(application: FenroRixApplication) : EventTracker(application) {

    /**
     * Holder of the lazily created Braze instance.
     */
    val brazeHolder: InstanceHolder = InstanceHolder(lazy(ApplicationServiceFactory(application, 3)), 23)

    /**
     * The base tracker works through brazeHolder, the same holder that trackPurchase reads its
     * Braze instance from.
     */
    override val tracker: AnalyticsTracker get() = brazeHolder

    /**
     * Tracks contact requests as Braze purchases; other events go to the base tracker.
     */
    override fun trackContact(event: AnalyticsLoggable) {
        when (event) {
            is LeadCompletedEvent -> trackPurchase(
                LeadInfo(
                    event.adInfo,
                    event.advertiserInfo,
                    revenue = 0.75,
                    typeOfContact = "Message"
                ),
                event
            )
            is PhoneContactRequestedEvent -> trackPurchase(
                LeadInfo(
                    event.adInfo,
                    event.advertiserInfo,
                    revenue = 0.5,
                    typeOfContact = "Phone"
                ),
                event
            )
            is VisitRequestCompletedEvent -> event.visitRequestInfo.kind?.let {
                // A null kind, or any kind other than IMMOVISITA and F2F, yields null. The
                // following let is then skipped, so the event reaches neither Braze nor the base
                // tracker.
                when (it) {
                    VisitRequestKind.IMMOVISITA -> 2.0 to "Immovisita"
                    VisitRequestKind.F2F -> 5.0 to "F2F Visit"
                    else -> null
                }
            }?.let { (revenue, type) ->
                trackPurchase(
                    LeadInfo(
                        event.adInfo,
                        event.advertiserInfo,
                        revenue = revenue,
                        typeOfContact = type
                    ),
                    event
                )
            }
            is TelreTroCompletedEvent -> trackPurchase(
                LeadInfo(
                    event.adInfo,
                    event.advertiserInfo,
                    revenue = 1.0,
                    typeOfContact = "Price Proposal"
                ),
                event
            )
            else -> super.trackContact(event)
        }
    }

    /**
     * Tracks the purchase event.
     */
    fun trackPurchase(leadInfo: LeadInfo, event: AnalyticsLoggable) {
        // Going through toString keeps the decimal as it prints. For example, 0.1 becomes exactly
        // 0.1 rather than the long binary expansion that BigDecimal(Double) would give.
        val price = BigDecimal(leadInfo.revenue.toString()) // Convert from Double to BigDecimal
        val properties = BrazeProperties().apply {
            // The entry point is "Deeplink" only for deeplink touch points; in every other case
            // null is handed to putOptional.
            putOptional("Entry Point", if (leadInfo.touchPoint == TouchPoint.DEEPLINK) "Deeplink" else null)
            putOptional("ID Listing", leadInfo.listingId)
            putOptional("Type of Contact", leadInfo.typeOfContact)
            putOptional("Type of Receiver", leadInfo.typeOfReceiver)
            putOptional("ID Receiver", leadInfo.receiverId)
            // A missing listing price is sent as 0 instead of being left to putOptional like the
            // other fields.
            addProperty("Price Listing", leadInfo.listingPrice ?: 0L)
            putOptional("Promoted Type Listing", leadInfo.promotionType)
            addProperty("Available State", if (leadInfo.isAvailable) "Libero" else "Occupato")
        }
        ((brazeHolder.lazyInstance as LazyDelegate<*>).value as Braze)
            .logPurchase("Listing Contact Request", "EUR", price, properties)
        // The event also goes to the base tracker after the purchase is logged, so contact events
        // reach both trackers.
        super.trackContact(event)
    }
}
