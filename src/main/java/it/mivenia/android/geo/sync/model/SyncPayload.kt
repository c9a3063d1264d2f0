package it.mivenia.android.geo.sync.model

import it.mivenia.android.annotations.minification.KeepGsonModel
import j9.b_2

/**
 * Represents the object that contains data to perform the sync operation for database.
 *
 * @param fromVersion               Starting version from which the SYNC should start.
 * @param toVersion                 End version at which the sync should conclude.
 * @param size                      Size of the package to download.
 * @param url                       Url to download the package from.
 */
@KeepGsonModel
data class SyncPayload constructor(
    @b_2("ver_from")
    val fromVersion: String? = null,

    @b_2("ver_to")
    val toVersion: String? = null,

    val size: Long = 0,
    val url: String
)
