/*
 * Carries a note, an update flag and the ad status, with hashCode and toString overridden.
 */
package ad.detail

data class AdDetailNoteResultOutput(
    val note: String?,
    val updateNote: Boolean,
    val adStatus: Int
) {
    // Hashed and printed in adStatus, note, updateNote order.
    override fun hashCode(): Int {
        // Equals is still generated over the same three fields, so equal outputs hash equally.
        var result = adStatus.hashCode()
        result = 31 * result + (note?.hashCode() ?: 0)
        return 31 * result + updateNote.hashCode()
    }

    override fun toString(): String =
        "AdDetailNoteResultOutput(adStatus=$adStatus, note=$note, updateNote=$updateNote)"
}
