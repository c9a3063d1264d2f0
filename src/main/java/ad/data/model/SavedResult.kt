/*
 * Plain holder for the outcome of a save action: id, changed row count, status, added flag and an
 * optional note.
 */
package ad.data.model

data class SavedResult(
    val id: Long,
    val changedRows: Int,
    val status: Int,
    val isAdded: Boolean,
    val note: String?
)
