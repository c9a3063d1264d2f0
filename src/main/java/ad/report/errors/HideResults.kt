package ad.report.errors

/**
 * Event of the form's filter flow: with the current choices the results would not be shown, so the
 * screen asks whether to save anyway (positive button) or cancel (negative button).
 */
object HideResults
