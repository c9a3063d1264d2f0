package breadcrumbs

import crashreports.BreadcrumbLogger

/** Produces breadcrumbs for crash reports and hands them to the logger registered with it. */
fun interface BreadcrumbSource {
    fun registerBreadcrumbHandler(receiver: BreadcrumbLogger)
}
