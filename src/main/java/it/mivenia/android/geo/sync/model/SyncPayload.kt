package it.mivenia.android.geo.sync.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel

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
    @SerializedName("ver_from")
    val fromVersion: String? = null,

    @SerializedName("ver_to")
    val toVersion: String? = null,

    val size: Long = 0,
    val url: String
) {
    /**
     * A payload that carries the data itself, [zonesJson] for [region], instead of pointing to a
     * package: it has no versions and no url.
     */
    constructor(zonesJson: okio.BufferedSource, region: String) : this(url = "") {
        this.zonesJson = zonesJson
        this.region = region
    }

    /** The zones JSON a payload carries itself; null when it points to a package. */
    @Transient
    var zonesJson: okio.BufferedSource? = null
        private set

    /** The region whose data a payload carries itself; null when it points to a package. */
    @Transient
    var region: String? = null
        private set
}
