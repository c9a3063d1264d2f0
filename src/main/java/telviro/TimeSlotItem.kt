package telviro

/** A bookable time of the booking screen's time slot list. */
typealias TimeSlotItem = booking.TimeSlot
