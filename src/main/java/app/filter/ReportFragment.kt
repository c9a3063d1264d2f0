package app.filter

/**
 * The user's search list state that replaces a failed upstream: the list could not be read, so
 * none is shown.
 */
object ReportFragment {
    override fun toString(): String = "ReportFragment"
}
