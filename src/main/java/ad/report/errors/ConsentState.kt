package ad.report.errors

/**
 * The privacy consent checkbox of the report form: whether it is checked and whether it is flagged
 * as missing.
 */
data class ConsentState(
    val isChecked: Boolean,
    val isError: Boolean,
)

/**
 * Same as ConsentState.
 */
typealias ReportErrorFlags = ConsentState
