package headers

import io.sentry.Baggage
import io.sentry.BaggageHeader

/** Builds the outgoing baggage header of a trace. */
object BaggageValue {

    /**
     * The baggage header for [baggage], merged with the third-party baggage entries of the
     * outgoing request ([outgoingHeaders]); null when there is no baggage.
     */
    @JvmStatic
    fun create(baggage: Baggage?, outgoingHeaders: List<String>?): BaggageHeader? =
        baggage?.let { BaggageHeader.fromBaggageAndOutgoingHeader(it, outgoingHeaders) }
}
