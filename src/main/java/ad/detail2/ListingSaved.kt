package ad.detail2

import app.analytics2.EntryPoint
import app.label.HasInfo

/** The listing [adInfo] was saved, from [entryPoint]. */
data class ListingSaved(
    val adInfo: AdInfo,
    val entryPoint: EntryPoint?,
) : HasInfo {
    override fun getInfo() = entryPoint
}
