package ad.report.errors

/**
 * What the report form is loading: nothing, the error types, or the sending of the report.
 */
enum class BackNavigationState {
    NOT_LOADING,
    ERROR_TYPES_LOADING,
    ERROR_REPORT_LOADING,
}
