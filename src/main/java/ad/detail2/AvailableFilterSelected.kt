package ad.detail2

import app.analytics2.EntryPoint
import app.label.HasInfo

/** The availability filter was set to [filterValue], from [entryPoint]. */
data class AvailableFilterSelected(
    val filterValue: String?,
    val entryPoint: EntryPoint?,
) : HasInfo {
    override fun getInfo() = entryPoint
}
