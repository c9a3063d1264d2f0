package telviro

/** A bookable day of the booking screen's date list. */
typealias BookingDateItem = booking.BookingDate
