/*
 * Loads the agency's bookable dates on creation and publishes them, with derived time slots, to
 * the screen's flows and selectors. Construction launches loadBookings in viewModelScope. uiState
 * goes to Loading, then to OkResult with the remote-visit flag or to ErrorState with the failure's
 * exception. Both lists begin with placeholder entries that the adapter renders specially.
 */
package telviro

import app.analytics2.AnalyticsManager
import androidx.lifecycle.viewModelScope
import booking.BookingDate
import booking.TimeSlot
import booking.VisitType
import contact.ContactArguments
import analytics.events.VisitRequestModalSubmitEvent
import telviro.ItemSelection as ProfileData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.main.RouteViewModel
import repository.BookingsRepository
import usecase.Failure
import app.usecase.Success

class TelviRoViewModel(
	private val idAgency: String,
	private val bookingId: String,
	@JvmField internal val bookingInfo: ContactArguments,
	private val repository: BookingsRepository,
	private val dayCount: Int
): RouteViewModel() {
	private val analytics = AnalyticsManager

	internal val uiState = MutableStateFlow<LocalityHeaderState>(LocalityHeaderState.Loading)
	val uiStateFlow = uiState.asStateFlow()

	@JvmField val selectedMode = MutableStateFlow<VisitType?>(VisitType.InPerson)
	val selectedModeFlow = selectedMode.asStateFlow()

	@JvmField internal val dateSelector = ProfileData<BookingDate>(28)

	private val dateItems = MutableStateFlow<List<BookingDate>>(emptyList())
	private val dateItemsFlow = dateItems.asStateFlow()

	val dateItemsView = dateSelector.flow

	@JvmField internal val timeSlotSelector = ProfileData<TimeSlot>(28)

	private val timeSlotItems = MutableStateFlow<List<TimeSlot>>(emptyList())
	internal val timeSlotItemsFlow = timeSlotItems.asStateFlow()

	val timeSlotView = timeSlotSelector.flow

	/**
	 * The navigation actions of this screen, as [routeFlow].
	 */
	val navigationActions
		get() = routeFlow

	/**
	 * The chosen visit type, as [selectedModeFlow].
	 */
	val selectedVisitType
		get() = selectedModeFlow

	/**
	 * The bookable dates, as [dateItemsFlow].
	 */
	val bookingDays
		get() = dateItemsFlow

	init {
		viewModelScope.launch {
			loadBookings()
		}
	}

	private suspend fun loadBookings() {
		uiState.value = LocalityHeaderState.Loading

		val bookingsResult = repository.fetchBookings(idAgency)
		when (bookingsResult) {
			is Success -> {
				val response = bookingsResult.value

				// Leading placeholder date with id -1
				val dates = listOf(BookingDate(-1L, "", "", "", "", emptyList())) + response.dates
				dateItems.value = dates
				dateSelector.update(dates)

				// The anchor slot at index 0 has id -1 and carries bookingId.
				val timeSlotAnchors = listOf(TimeSlot(-1, true, bookingId))
				// dayCount - 1 blank slots with a null id follow the anchor: dayCount 7 gives six
				// blanks and puts the first real slot at index 7, while dayCount 1 or less gives
				// no blanks.
				val timeSlotSpace = (1..dayCount - 1).map { TimeSlot(null, false, "") }
				val timeSlots = mutableListOf<TimeSlot>()
				response.dates.forEach { day ->
					timeSlots.addAll(day.timeSlots)
				}
				val seenTimeSlots = mutableSetOf<Int?>()
				val uniqueTimeSlots = mutableListOf<TimeSlot>()
				for (slot in timeSlots) {
					val uniqueKey = slot.id
					// Set.add returns false for an id already seen, so across all days only the
					// first slot per id is kept, and null ids also collapse to one.
					if (seenTimeSlots.add(uniqueKey)) {
						uniqueTimeSlots.add(slot)
					}
				}
				// Only real slots are sorted, and the placeholders are prepended afterwards so
				// they stay in front.
				val sortedTimeSlots: List<TimeSlot> = uniqueTimeSlots.sortedWith(ItemComparator())
				val times = timeSlotAnchors + timeSlotSpace + sortedTimeSlots

				timeSlotItems.value = times
				timeSlotSelector.update(times)

				// Analytics fire only on success, after both lists are published, with fields read
				// from bookingInfo.
				val propertyId = bookingInfo.adInfo?.idRemote
				val propertyType = bookingInfo.adInfo?.rty
				val originPage = bookingInfo.entryPoint
				val itemIndex = bookingInfo.position
				val handshakeTime = bookingInfo.origin

				analytics.trackEvent(VisitRequestModalSubmitEvent(
					propertyId,
					itemIndex,
					handshakeTime,
					propertyType,
					originPage
				))

				val visitTypes = response.remoteVisitEnabled
				uiState.value = LocalityHeaderState.OkResult(visitTypes)
			}
			is Failure -> {
				// On failure the lists keep their earlier values, and only logging and ErrorState
				// follow.
				Logger.exception("TelviRoViewModel", bookingsResult.exception)
				uiState.value = LocalityHeaderState.ErrorState(bookingsResult.exception)
			}
		}
	}
}
