/*
 * Holds a sync outcome: success, whether sync ran, optional reason.
 */
package zalretix

data class ZalreTixResult(
    val success: Boolean = false,
    val isSyncPerformed: Boolean = false,
    val reason: String? = null
)
