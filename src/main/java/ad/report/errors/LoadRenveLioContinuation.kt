package ad.report.errors

/**
 * Event of the report-errors form: the report was not sent because no network is available. The
 * screen posts it on [AdReportErrorViewModel.events] instead of sending.
 */
object LoadRenveLioContinuation
