package crashreports

/** Records a breadcrumb, a short line of what the app did, to be sent with the next crash report. */
fun interface BreadcrumbLogger {
    fun handleBreadcrumb(breadcrumb: String)
}
