package report

/**
 * Sent to a listing when the user reported its ad; [hideSuccessMessage] is true when the screen
 * should not show its own "ad reported" confirmation (another screen already did).
 */
data class ReportAdEvent(val adId: String, val hideSuccessMessage: Boolean = false)
