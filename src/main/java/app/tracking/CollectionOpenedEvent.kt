package app.tracking

import app.analytics2.EntryPoint
import app.label.HasInfo

/**
 * Event recording that the user opened the collection [id] named [name], holding [adsCount] ads,
 * from [entryPoint].
 */
data class CollectionOpenedEvent(
    val id: String?,
    val name: String?,
    val adsCount: Int,
    val entryPoint: EntryPoint?,
) : HasInfo {

    override fun getInfo(): EntryPoint? = entryPoint
}
