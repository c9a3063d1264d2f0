package app.common

import io.sentry.Baggage
import io.sentry.BaggageHeader
import io.sentry.IScopes
import io.sentry.ISpan
import io.sentry.ScopeCallback
import io.sentry.SentryOptions
import io.sentry.SentryTraceHeader
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** The options of these scopes. */
internal fun IScopes.k(): SentryOptions = options

/** Runs [callback] on the current scope. */
internal fun IScopes.s(callback: ScopeCallback) = configureScope(callback)

/** True when the span is a no-op span that records nothing. */
internal fun ISpan.i(): Boolean = isNoOp

/** The sentry-trace header of the span. */
internal fun ISpan.d(): SentryTraceHeader = toSentryTrace()

/** The baggage header of the span, merged with the outgoing request's third-party entries. */
internal fun ISpan.l(thirdPartyBaggageHeaders: List<String>?): BaggageHeader? =
    toBaggageHeader(thirdPartyBaggageHeaders)

/**
 * Sets [key] to [value]; the baggage ignores the change once it is frozen unless [force] is
 * true, in which case the value is written all the same.
 */
internal fun Baggage.set(key: String, value: String?, force: Boolean) {
    if (isMutable || force) {
        set(key, value)
    }
}

/** True while the baggage may still change; setting it to false freezes the baggage. */
internal var Baggage.mutable: Boolean
    get() = isMutable
    set(value) {
        if (!value) freeze()
    }

/** True when the baggage is to be frozen once its sampling values are set. */
internal val Baggage.shouldFreeze: Boolean
    get() = isShouldFreeze

/** A sample rate or sample rand as baggage writes it: plain decimal, up to 16 digits. */
internal fun formatSampleValue(value: Double?): String? =
    value?.let { DecimalFormat("#.################", DecimalFormatSymbols(Locale.ROOT)).format(it) }
