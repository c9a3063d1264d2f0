package clientreport

/**
 * Identifies one counter of lost items in a client report: the discard [reason] and the data
 * [category], both by their Sentry names. Two keys with the same names count into the same counter.
 */
data class ClientReportKey(val reason: String, val category: String)
