/*
 * Presents and sends contact actions for an advertiser: phone calls, and form leads for an ad, a
 * visit, a price proposal or an agency. Every field is typed Any?, and each constructor fills the
 * fields with different objects, so each method works only on an instance built by a constructor
 * that put the types it casts to into those fields. sendContactRequest maps a form to a request
 * for the ad or agency repository, turns the response into a Lead, records logged users' ad
 * contacts and tracks one event. onCallClicked tracks the call, then sendLead runs a SendLeadsTask
 * kept in adRepository, which later calls cancel through unsubscribe.
 */
package q

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import ad.detail2.AdInfo
import app.label.AnalyticsEvent
import adleads.AdLeadRequest
import adleads.LeadResponse
import adleads.TelreTro
import adleads.VisitRequest
import ad2.AdRepository
import adsdata.AdRepositoryImpl
import app.advertiser.TextActions
import agencies.AgencyRepository
import agency.AgencyLeadEvent
import agency.AgencyLeadHolder
import agencyleads.AgencyLeadRequest
import app.analytics2.AnalyticsManager
import analytics.AnalyticsTracker
import app.analytics2.EntryPoint
import callbacks.SendLeadCallback
import contactform.ContactFormModel
import app.config.AppConfig
import contactform.ContactReason
import contactform.Lead
import contactform.LeadFormModel
import app.contacts.ContactRepository
import contactsdata.ContactRepositoryImpl
import app.chat.ContactEntity
import core.ContactService
import core.PoolFactory
import analytics.events.AdvertiserInfo
import analytics.events.ContactEventType
import analytics.events.ContactOrigin
import events.LeadSentEvent
import analytics.events.PhoneContactRequestedEvent
import events.PhoneEvents
import events.PriceProposalEvent
import analytics.events.SenderInfo
import events.VisitInfo
import events.VisitRequestEvent
import booking.VisitType
import executors.TaskExecutor
import io.sentry.clientreport.a_2
import io.sentry.hints.i_2
import it.mivenia.android.R
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone
import it.mivenia.android.model.entity.User
import jobs.JobListener
import leads.LeadAnalyticsParams
import leadtracking.LeadTracker
import logging.Logger
import messages.MessageStore
import pools.ObjectPools
import results.ResultUtils
import sending.SendLeadsTask
import text.StringChecks
import analytics.events.TrackingEvent
import app.ad.AdActionTask
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import utils.CursorUtils
import visit.VisitKind
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each constructor stores its arguments in the same six fields, so a field's meaning depends on
 * which constructor built the instance.
 */
class CallAdvertiserPresenter {
    /**
     * Holds an AtomicBoolean, the TextActions, the AppConfig, the Context or the first executor,
     * depending on the constructor; trackCall needs TextActions and sendContactRequest needs
     * AppConfig.
     */
    @JvmField
    val trackingInfo: Any?

    @JvmField
    var contactsRepository: Any? = null

    /**
     * Read as AnalyticsTracker by onCallClicked and as AgencyRepository by sendContactRequest; the
     * Context constructor puts the inflated TextView here.
     */
    @JvmField
    val agencyRepository: Any?

    @JvmField
    var adRepository: Any? = null

    /**
     * onCallClicked reads this as the AdInfo and sendContactRequest as the user source it calls m
     * on.
     */
    @JvmField
    var clientReport: Any? = null

    /**
     * onCallClicked reads this as the AdvertiserInfo whose agencyId picks the agency branch.
     */
    @JvmField
    var leadParams: Any? = null

    /**
     * sendContactRequest passes the form's entry point through this field's h; onCallClicked casts
     * it to EntryPoint? and passes it into both events.
     */
    @JvmField
    var entryPoint: Any? = null

    /**
     * With capacity 16 and load factor 1.0, each map resizes only once it holds more than 16
     * entries.
     */
    constructor() {
        trackingInfo = AtomicBoolean()
        contactsRepository = null
        agencyRepository = HashMap<Any?, Any?>(16, 1.0f)
        adRepository = HashMap<Any?, Any?>(16, 1.0f)
        clientReport = HashMap<Any?, Any?>(16, 1.0f)
        leadParams = HashMap<Any?, Any?>(16, 1.0f)
        entryPoint = null
    }

    /**
     * Leaves adRepository, clientReport, leadParams and entryPoint at null, so they must be
     * assigned, for example through viewFlow, before onCallClicked can build its events.
     */
    constructor(phoneActions: TextActions, contactService: ContactService, tracker: AnalyticsTracker) {
        trackingInfo = phoneActions
        contactsRepository = contactService
        agencyRepository = tracker
    }

    /**
     * The agency map's presenter, for the map screen [callback] (a fragment, attached): it calls
     * the agency as the call sheet's presenter does, the numbers dialled through the screen's phone
     * actions, the call recorded through the app's contact service and tracked by the screen's
     * tracker. The search tracker [analyticsTracker] and the chat navigator [legacyChatNavigator]
     * place no calls.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(callback: Any?, analyticsTracker: Any?, legacyChatNavigator: Any?) : this(
        app.advertiser.PhoneActionHandler(callback as androidx.fragment.app.Fragment),
        app.util.CursorUtils.createTaggedDelegate(),
        app.messaging.compose.ComposerUtils.createIndexer(callback.requireContext()),
    )

    /** Where the contact started, as [entryPoint]. */
    var viewFlow: Any?
        get() = entryPoint
        set(value) {
            // Writes the same field that onCallClicked casts to EntryPoint?, so any value other
            // than an EntryPoint or null makes that cast throw.
            entryPoint = value
        }

    /**
     * The instance sendContactRequest needs; contactsRepository and adRepository are later cast to
     * their Impl classes, so other implementations of those interfaces make the cast throw.
     */
    constructor(
        config: AppConfig,
        contactsRepository: ContactRepository,
        agencyRepository: AgencyRepository,
        adRepository: AdRepository,
        userSource: a_2,
        leadTracker: LeadTracker,
        sourceMapper: i_2
    ) {
        trackingInfo = config
        this.contactsRepository = contactsRepository
        this.agencyRepository = agencyRepository
        this.adRepository = adRepository
        clientReport = userSource
        leadParams = leadTracker
        entryPoint = sourceMapper
    }

    /**
     * Sets up a window view: layout params in adRepository, a Rect and two two-element int arrays
     * as buffers, and the view inflated with no parent together with its TextView.
     */
    constructor(context: Context) {
        val params = WindowManager.LayoutParams()
        adRepository = params
        clientReport = Rect()
        leadParams = IntArray(2)
        entryPoint = IntArray(2)
        trackingInfo = context
        val view = LayoutInflater.from(context).inflate(R.layout.view_call_advertiser, null)
        contactsRepository = view
        agencyRepository = view.findViewById<TextView>(R.id.agency_repository)
        // The window is titled with the class's simple name, "CallAdvertiserPresenter".
        params.title = CallAdvertiserPresenter::class.java.simpleName
        params.packageName = context.packageName
        params.type = 1002
        params.width = -2
        params.height = -2
        params.format = -3
        params.windowAnimations = R.style.dialogwindowanimation
        params.flags = 24
    }

    /**
     * The four executors and two listeners take the fields in argument order, after the pool of
     * 150 is stored in entryPoint.
     */
    constructor(
        firstExecutor: TaskExecutor,
        secondExecutor: TaskExecutor,
        thirdExecutor: TaskExecutor,
        fourthExecutor: TaskExecutor,
        jobListener: JobListener,
        resourceListener: JobListener
    ) {
        // The pool factory receives this instance, so the pool is created before the remaining
        // fields are assigned.
        entryPoint = ObjectPools.create(150, PoolFactory(this, 1))
        trackingInfo = firstExecutor
        contactsRepository = secondExecutor
        agencyRepository = thirdExecutor
        adRepository = fourthExecutor
        clientReport = jobListener
        leadParams = resourceListener
    }

    /**
     * Track phone call.
     *
     * @param phone Phone number.
     * @param hasAd When false the number is copied, otherwise it is dialed.
     */
    fun trackCall(phone: Phone, hasAd: Boolean) {
        val analytics = AnalyticsManager.instance
        val provider = trackingInfo as TextActions
        if (!hasAd) {
            provider.onTextChanged(phone.number)
            analytics.trackEvent(PhoneEvents.copyNumber)
            return
        }
        // For a phone whose type prints as MOBILE the label is "Phone-MOBILE".
        val label = String.format("Phone-%s", phone.type)
        analytics.trackEvent(AnalyticsEvent("Detail", "Clicked", label))
        provider.onEventTracked(phone.number)
    }

    /**
     * Sends a lead for an ad, a visit request, a price proposal or an agency and tracks it.
     */
    suspend fun sendContactRequest(formModel: LeadFormModel, params: LeadAnalyticsParams): Result2<*> {
        val reason = formModel.contactReason
        // A visit request without a visit kind, or a price proposal without a telreTro value,
        // matches none of the branches below and ends as "Invalid contact type".
        val isVisitRequest = reason == ContactReason.VISIT_REQUEST && formModel.visitKind != null
        val isTelreTro = reason == ContactReason.PRICE_PROPOSAL && formModel.telreTro != null
        val isAd = reason == ContactReason.AD
        val isAgency = reason == ContactReason.AGENCY
        // The message is saved before sending, so it stays saved even when the request then fails;
        // blank messages are never saved.
        if (isAd && !StringChecks.isBlank(formModel.message)) {
            ((contactsRepository as ContactRepositoryImpl).messageStore as MessageStore).saveMessage(formModel.message)
        }

        val result: Result2<*>
        if (isAd || isVisitRequest || isTelreTro) {
            val adId = formModel.adId
                ?: return ErrorState(IllegalArgumentException("Invalid ad id for sending lead or booking a visit"))
            // An empty message is sent as null, but a whitespace-only one is sent unchanged.
            val message = if (formModel.message.isEmpty()) null else formModel.message
            // The cast throws if the h result is not a String.
            val source = (entryPoint as i_2).h(formModel.entryPoint) as String
            val visitKind = formModel.visitKind
            // The visit kind becomes the strings "real" or "virtual"; without a kind, no
            // VisitRequest is sent.
            val visit = if (visitKind != null) {
                val mode = when (visitKind) {
                    VisitKind.REAL -> "real"
                    VisitKind.VIRTUAL -> "virtual"
                }
                VisitRequest(mode, formModel.visitDays, formModel.visitTimes)
            } else {
                null
            }
            val proposal = formModel.telreTro
            val price = if (proposal != null) TelreTro(proposal) else null
            val request = AdLeadRequest(
                formModel.agencyId,
                formModel.referenceId,
                message,
                source,
                formModel.name,
                formModel.email,
                formModel.phone,
                visit,
                price
            )
            val response = (adRepository as AdRepositoryImpl).leadService.sendLead(adId, request)
            // Both repository branches map a success to a Lead holding the response id as text and
            // keep only the error of a failure.
            result = when (response) {
                is Success -> Success(Lead((response.value as LeadResponse).id.toString()))
                is ErrorState -> ErrorState(response.error)
            }
        } else if (isAgency && (trackingInfo as AppConfig).isAgencyLeadEnabled()) {
            val agencyId = formModel.agencyId
                ?: return ErrorState(IllegalArgumentException("Invalid agency id for send lead"))
            val message = if (formModel.message.isEmpty()) null else formModel.message
            val source = (entryPoint as i_2).h(formModel.entryPoint) as String
            val request = AgencyLeadRequest(
                formModel.referenceId,
                message,
                source,
                formModel.name,
                formModel.email,
                formModel.phone,
                formModel.adId
            )
            val response = (agencyRepository as AgencyRepository).service.sendLead(agencyId, request)
            result = when (response) {
                is Success -> Success(Lead((response.value as LeadResponse).id.toString()))
                is ErrorState -> ErrorState(response.error)
            }
        } else {
            result = ErrorState(IllegalArgumentException("Invalid contact type"))
        }

        // Failures return here, so the contact history and the tracking below run only for a sent
        // lead.
        if (result !is Success) {
            return result
        }
        val lead = result.value as Lead

        // Stores the contact in the history of a logged user
        val user = ResultUtils.getOrNull((clientReport as a_2).m()) as User?
        val isLoggedUser = user != null && user.isLoggedIn && user.userId != null
        // The contact is stored only when history is enabled and the user is logged in with a user
        // id.
        if ((trackingInfo as AppConfig).isContactHistoryEnabled() && isLoggedUser) {
            val adId = formModel.adId
            // Agency leads without an ad id record no history entry.
            if (adId != null) {
                val date = Date()
                val userId = user!!.userId!!
                val repository = contactsRepository as ContactRepositoryImpl
                repository.contactDao.insert(ContactEntity(adId.toLong(), null, date, userId))
            }
        }

        val email = formModel.email
        val advertiser = params.advertiser
        val phoneNumber = formModel.phone
        val name = formModel.name
        // The event is chosen by contactReason alone; AD and AGENCY both reach LeadSentEvent,
        // whose origin is AD whenever params carries an ad, even for an agency lead.
        val event: TrackingEvent = when (formModel.contactReason) {
            ContactReason.VISIT_REQUEST -> {
                val sender = SenderInfo(name, email, phoneNumber)
                val visitType = when (formModel.visitKind) {
                    VisitKind.REAL -> VisitType.IN_PERSON
                    VisitKind.VIRTUAL -> VisitType.REMOTE
                    null -> null
                }
                val visitInfo = VisitInfo(visitType, formModel.visitDays, formModel.visitTimes)
                VisitRequestEvent(
                    sender,
                    visitInfo,
                    formModel.message.isEmpty(),
                    formModel.consentGiven,
                    lead.id,
                    params.ad,
                    advertiser,
                    formModel.entryPoint
                )
            }
            ContactReason.PRICE_PROPOSAL -> {
                val eventType = ContactEventType.CALL
                val sender = SenderInfo(name, email, phoneNumber)
                // A missing proposal value or price delta is tracked as 0 and 0.0.
                PriceProposalEvent(
                    sender,
                    formModel.telreTro ?: 0L,
                    formModel.priceDelta ?: 0.0,
                    formModel.consentGiven,
                    lead.id,
                    params.ad,
                    advertiser,
                    formModel.entryPoint
                )
            }
            else -> {
                val ad = params.ad
                val origin = if (ad != null) ContactOrigin.AD else ContactOrigin.AGENCY
                val sender = SenderInfo(name, email, phoneNumber)
                LeadSentEvent(
                    sender,
                    formModel.message,
                    formModel.optionChecked,
                    formModel.consentGiven,
                    formModel.formSource,
                    lead.id,
                    origin,
                    ad,
                    advertiser,
                    formModel.entryPoint
                )
            }
        }
        AnalyticsManager.instance.trackEvent(event)
        return result
    }

    /**
     * Handle clicks on call.
     *
     * If we have an ad, track the event and send a lead for it.
     *
     * If we only have an agency id, track the event and send a lead for the agency.
     */
    fun onCallClicked(phone: Phone, hasAd: Boolean) {
        // A value in clientReport or leadParams that is not an AdInfo or AdvertiserInfo makes
        // these casts throw.
        val ad = clientReport as AdInfo?
        val searchEntry = leadParams as AdvertiserInfo?
        val tracker = agencyRepository as AnalyticsTracker
        val viewer = AnalyticsManager.instance
        // The ad branch wins when both an ad and an advertiser are present; the agency branch
        // below only runs without an ad.
        if (ad != null && searchEntry != null) {
            // The source name is lowercased, so "Search" becomes "search".
            val source = CursorUtils.getSourceName().lowercase()
            val event = PhoneContactRequestedEvent(ad, searchEntry, source, entryPoint as EntryPoint?)
            viewer.trackEvent(event)

            sendLead(phone, ad, advertiser = searchEntry)

            // hasAd only chooses whether the view is reported and, in trackCall, dial versus copy;
            // the lead is sent either way.
            if (hasAd) {
                tracker.onItemViewed(ad)
            }

            trackCall(phone, hasAd)
            return
        }
        // A null advertiser or a null agencyId skips this branch and ends in the error log, with
        // nothing tracked or sent.
        if (searchEntry?.agencyId != null) {
            val agencyId = searchEntry.agencyId!!
            val event = AgencyLeadEvent(agencyId, AgencyLeadHolder.instance, entryPoint as EntryPoint?)
            viewer.trackEvent(event)

            sendLead(phone, agencyId = agencyId, advertiser = searchEntry)

            if (hasAd) {
                tracker.onItemViewed(null)
            }

            trackCall(phone, hasAd)
            return
        }
        Logger.error("CallAdvertiserPresenter", "Both ad and agencyId are null. Invalid state")
    }

    /**
     * Cancels the call lead still being sent, if any; the screen calls it when it stops.
     */
    fun unsubscribe() {
        (adRepository as? SendLeadsTask)?.unsubscribe()
    }

    /**
     * Sends the call lead, cancelling the one still running.
     */
    fun sendLead(
        phone: Phone,
        ad: AdInfo? = null,
        agencyId: String? = null,
        advertiser: AdvertiserInfo
    ) {
        // The form holds the agency id, the ad's remote id and realty type and the dialled number;
        // in the agency branch the ad fields are null.
        val leadForm = ContactFormModel(agencyId, ad?.idRemote, ad?.realtyType, phone.number)
        // The cast throws if adRepository holds anything other than a SendLeadsTask or null, as
        // the non-task constructors leave there.
        val request = adRepository as SendLeadsTask?
        request?.unsubscribe()

        val task: AdActionTask = SendLeadsTask(contactsRepository as ContactService, leadForm)
        // Keeping the new task here lets the next sendLead or unsubscribe cancel it.
        adRepository = task
        task.execute(SendLeadCallback(this, ad, advertiser, 2))
    }
}
