package repository

import agency.data.model.DateSlotResponse
import app.search.agency.AgencyRemoteDataSource
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import booking.BookingDate
import booking.TimeSlot
import java.time.LocalDate
import java.time.format.DateTimeParseException
import java.time.format.TextStyle
import java.util.Locale
import java.util.concurrent.CancellationException

/** The visits an agency can be booked for: its days with their time slots, and whether it takes remote visits. */
class BookingsInfo(
    val dates: List<BookingDate>,
    val remoteVisitEnabled: Boolean,
)

/** Reads the visit booking offer of an agency from the agency service. */
class BookingsRepository(private val dataSource: AgencyRemoteDataSource) {

    /**
     * The days and time slots the agency [agencyId] can be visited on. An offer with no days is an
     * error, like a failed call.
     */
    suspend fun fetchBookings(agencyId: String): Result2<BookingsInfo> =
        when (val result = dataSource.fetchVisitBookingInfo(agencyId)) {
            is Success -> try {
                val response = result.value
                check(response.dates.isNotEmpty()) { "Visit booking info dates empty" }
                Success(BookingsInfo(response.dates.map { it.toBookingDate() }, response.virtual))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorState(e)
            }
            else -> ErrorState((result as Result2.Error).exception)
        }

    private companion object {

        /**
         * A day of the offer: its date (ISO, as "2024-05-21") read into the day of the week, the day
         * of the month and the month in the device's language; a date that does not parse keeps
         * only its text. The id is the day's number since the epoch.
         */
        fun DateSlotResponse.toBookingDate(): BookingDate {
            val slots = slots.map { TimeSlot(it.id, it.active, it.label) }
            val day = try {
                LocalDate.parse(date)
            } catch (e: DateTimeParseException) {
                null
            }
            if (day == null) {
                return BookingDate(date.hashCode().toLong(), "", null, "", date, slots)
            }
            val locale = Locale.getDefault()
            return BookingDate(
                day.toEpochDay(),
                day.dayOfWeek.getDisplayName(TextStyle.SHORT, locale),
                day.dayOfMonth.toString(),
                day.month.getDisplayName(TextStyle.SHORT, locale),
                date,
                slots,
            )
        }
    }
}
