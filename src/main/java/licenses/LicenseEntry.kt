package licenses

/** One license a library declares, with its name and the url of its text; same as [license.model.License]. */
typealias LicenseEntry = license.model.License
