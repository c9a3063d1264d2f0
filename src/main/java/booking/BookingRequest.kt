package booking

/** The visit request a contact or proposal screen receives under "arg_booking_request"; same as [BookingVisitRequest]. */
typealias BookingRequest = BookingVisitRequest
