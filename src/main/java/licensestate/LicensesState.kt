package licensestate

import license.model.Library

/**
 * What the open source licenses screen shows: the [licenses] read so far, and the [error] that
 * stopped the reading (the screen closes on one), null while there is none.
 */
data class LicensesState(
    val licenses: List<Library> = emptyList(),
    val error: Throwable? = null,
)
