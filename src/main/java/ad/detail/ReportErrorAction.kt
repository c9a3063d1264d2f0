package ad.detail

/**
 * The "report an error" action row of the ad detail's main sections. The row's tap runs
 * [onClick]; the screen that binds the row sets it, and until then a tap does nothing.
 */
class ReportErrorAction(
    var onClick: () -> Unit = {},
) : AdSection(AdSectionType.REPORT_ERROR) {

    override fun toString(): String = "ReportErrorAction"
}
