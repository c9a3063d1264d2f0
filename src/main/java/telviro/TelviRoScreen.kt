package telviro

import analytics.events.FilterKey
import analytics.events.VisitRequestDataConfirmedEvent
import analytics.events.VisitRequestInfo
import app.agencies.AgencyApi
import app.analytics2.AnalyticsManager
import app.helpers.ApiClients
import app.navigation.ContactAdvertiserForm
import app.search.agency.AgencyRemoteDataSource
import booking.BookingDate
import booking.BookingVisitRequest
import booking.TimeSlot
import booking.VisitType
import bundle.readParcelable
import contact.ContactArguments
import it.mivenia.android.R
import kotlinx.coroutines.flow.StateFlow
import repository.BookingsRepository

/*
 * The visit booking screen's view model as its fragment reads it: the flows it collects, the
 * choices it reports and the booking it sends.
 */

/**
 * The view model of [fragment], for the agency and ad of the contact arguments the fragment was
 * made with; the leading time slot reads "as soon as possible" and the slots fill rows as wide as
 * the fragment's grid.
 */
internal fun createTelviRoViewModel(fragment: TelviRoFragment): TelviRoViewModel {
    val contactArguments = requireNotNull(
        fragment.requireArguments().readParcelable("contact_args", ContactArguments::class.java)
    ) { "Invalid contact arguments" }
    val agencyApi = ApiClients.retrofit().create(AgencyApi::class.java)
    return TelviRoViewModel(
        contactArguments.agencyId.orEmpty(),
        fragment.getString(R.string.verylabel_visitasap),
        contactArguments,
        BookingsRepository(AgencyRemoteDataSource(agencyApi)),
        fragment.timeSlotSpanCount,
    )
}

/** The chosen visit type, as a flow the fragment collects. */
internal class VisitTypeSelection(val flow: StateFlow<VisitType?>)

/** Loading, loaded or failed. */
internal val TelviRoViewModel.contentState: StateFlow<ViewState>
    get() = uiStateFlow

/** The days the agency can be visited on, the placeholder day first. */
internal val TelviRoViewModel.bookingDates
    get() = bookingDays

/** The time slots of every day, the "as soon as possible" slot and the row fillers first. */
internal val TelviRoViewModel.timeSlots
    get() = timeSlotItemsFlow

/** Where the screen goes: to the contact form once a booking is sent. */
internal val TelviRoViewModel.bookingState
    get() = navigationActions

/** The chosen days. */
internal val TelviRoViewModel.firstFlow: ItemSelection<BookingDate>
    get() = dateSelector

/** The chosen time slots. */
internal val TelviRoViewModel.secondFlow: ItemSelection<TimeSlot>
    get() = timeSlotSelector

/** The chosen visit type. */
internal val TelviRoViewModel.thirdFlow: VisitTypeSelection
    get() = VisitTypeSelection(selectedVisitType)

/** Chooses [date], or lets it go when it was chosen. */
internal fun TelviRoViewModel.onBookingDateSelected(date: BookingDate) = dateSelector.select(date)

/** Chooses [slot], or lets it go when it was chosen. */
internal fun TelviRoViewModel.onTimeSlotSelected(slot: TimeSlot) = timeSlotSelector.select(slot)

/**
 * Sends the booking for the chosen [dates] and [slots] with the chosen visit type: it is tracked,
 * then the screen opens the contact form with it. The placeholder day and the "as soon as
 * possible" slot (id -1) name no day or hour, so a booking with only them leaves days or hours
 * open (null).
 */
internal fun TelviRoViewModel.telviRo(dates: List<BookingDate>, slots: List<TimeSlot>) {
    val days = dates.filter { it.id != -1L }.map { it.formattedDate }
    val hours = slots.filter { it.id != -1 }.map { it.label }
    val availableDays = if (days.isEmpty()) null else ArrayList(days.map { it.orEmpty() })
    val availableHours = if (hours.isEmpty()) null else ArrayList(hours)
    val visitType = selectedVisitType.value ?: VisitType.InPerson
    val arguments = bookingInfo
    val filterKey = when (visitType) {
        VisitType.InPerson -> FilterKey.IN_PERSON
        VisitType.Remote -> FilterKey.REMOTE
    }
    AnalyticsManager.trackEvent(
        VisitRequestDataConfirmedEvent(
            arguments.adInfo?.idRemote,
            arguments.adInfo?.rty,
            arguments.position,
            arguments.origin,
            arguments.entryPoint,
            // The day and hour texts go in as they are, as the screen's compiled click handler
            // passes them.
            @Suppress("UNCHECKED_CAST")
            VisitRequestInfo(filterKey, availableDays as List<Pair<FilterKey, Int>>?, availableHours as List<FilterKey>?),
        )
    )
    sendRoute(ContactAdvertiserForm(BookingVisitRequest(visitType, availableDays, availableHours)))
}

/** The chosen days, when there are any. */
internal fun TelviRoFragment.requireBookingDate(): StateFlow<List<BookingDate>>? =
    viewModel.dateSelector.flow.takeIf { it.value.isNotEmpty() }

/** The chosen time slots, when there are any. */
internal fun TelviRoFragment.requireTimeSlot(): StateFlow<List<TimeSlot>>? =
    viewModel.timeSlotSelector.flow.takeIf { it.value.isNotEmpty() }

/* Each state goes to the screen's collector, case by case (see [StateCollector]). */

internal suspend fun TelviRoFragment.bindContentState(state: Any?) = StateCollector(this, 1).emit(state)

internal suspend fun TelviRoFragment.bindBookingDates(dates: Any?) = StateCollector(this, 3).emit(dates)

internal suspend fun TelviRoFragment.bindTimeSlots(slots: Any?) = StateCollector(this, 5).emit(slots)

internal suspend fun TelviRoFragment.bindBookingState(action: Any?) = StateCollector(this, 0).emit(action)

internal suspend fun TelviRoFragment.bindFirstState(dates: Any?) = StateCollector(this, 4).emit(dates)

internal suspend fun TelviRoFragment.bindSecondState(slots: Any?) = StateCollector(this, 6).emit(slots)

internal suspend fun TelviRoFragment.bindThirdState(visitType: Any?) = StateCollector(this, 2).emit(visitType)
