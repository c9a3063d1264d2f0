package ad.report.errors

/**
 * The search could not be run with the chosen filters; message is the server's reason, if any.
 */
data class SearchState(val message: String?)
