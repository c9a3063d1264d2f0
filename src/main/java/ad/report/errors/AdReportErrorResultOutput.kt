package ad.report.errors

/**
 * The result of the report-an-error screen: whether the report was saved and sent.
 */
data class AdReportErrorResultOutput(
    val isSavedAndNotify: Boolean,
)
