package ad.detail

import app.dispatch.AdDetailFunctionReference

/**
 * The link to report an error in the ad, shown when the remote config enables it; a tap calls
 * [onReportErrorClick].
 */
data class ReportErrorSection(
    val onReportErrorClick: AdDetailFunctionReference,
) : AdSection(AdSectionType.REPORT_ERROR) {

    override fun toString(): String = "ReportError(onReportErrorClick=$onReportErrorClick)"
}
