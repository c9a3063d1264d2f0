package ad.detail2

import app.analytics2.EntryPoint
import app.label.HasInfo

/**
 * getInfo always reports AdSavedList, ignoring any other entryPoint given.
 */
data class RenveLioCollectionDeletedEvent(
    val collectionId: String,
    val collectionName: String,
    val entryPoint: EntryPoint = EntryPoint.AdSavedList
):HasInfo{
    override fun getInfo() = EntryPoint.AdSavedList

    /** The collection [collectionId] named [collectionName] was deleted; a missing one is empty. */
    constructor(collectionId: String?, collectionName: String?) :
        this(collectionId.orEmpty(), collectionName.orEmpty(), EntryPoint.AdSavedList)
}
