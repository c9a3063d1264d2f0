package io.sentry.clientreport

/** Why Sentry dropped an event or envelope instead of sending it. */
typealias e_2 = DiscardReason
