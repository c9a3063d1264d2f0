package ad.report.errors

/**
 * Same as ErrorTypeUiState.
 */
typealias ReportErrorState = ErrorTypeUiState
