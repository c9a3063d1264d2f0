package licenselist

/** The list adapter of the open source licenses screen, the one that shows the libraries. */
typealias LicensesAdapter = ad.detail.ShortcutAdapter
