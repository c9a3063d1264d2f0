package proposalargs

import booking.BookingRequest

/**
 * What the price proposal screen was opened with: the contact [arguments], the optional visit
 * [bookingRequest], the [proposedPrice] (null when no proposal was made) and the
 * [reductionPercentage] off the asking price (null when absent).
 */
data class ProposalParams(
    val arguments: ProposalArguments,
    val bookingRequest: BookingRequest?,
    val proposedPrice: Long?,
    val reductionPercentage: Double?,
)
