package ad.detail2

import app.analytics2.EntryPoint
import app.label.HasInfo

/** The listing [adInfo] was removed from the saved ones, from [entryPoint]. */
data class ListingRemoved(
    val adInfo: AdInfo,
    val entryPoint: EntryPoint?,
) : HasInfo {
    override fun getInfo() = entryPoint
}
