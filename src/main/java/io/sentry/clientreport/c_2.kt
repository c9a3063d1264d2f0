package io.sentry.clientreport

/** The counts of dropped events that Sentry reports back in a client report. */
typealias c_2 = ClientReport
