package engine

import app.agencies.AgencyApi
import app.helpers.ApiClients
import app.search.agency.AgencyRemoteDataSource
import app.search.agency.SearchRepository
import repository.BookingsRepository

/** Books visits at an agency: its free time slots, read from the agencies web service. */
typealias BookingEngine = BookingsRepository

/**
 * The bookings of the agency whose ads [repository] searches: both read the same agencies web
 * service, through a remote data source of their own.
 */
@Suppress("UNUSED_PARAMETER")
fun BookingEngine(repository: SearchRepository): BookingEngine =
    BookingsRepository(AgencyRemoteDataSource(ApiClients.retrofit().create(AgencyApi::class.java)))
