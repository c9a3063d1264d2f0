/*
 * Serializable day entry holding a label, period strings, and open and today flags.
 */
package agency.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ScheduleDayData(
    val label: String,
    val periods: List<String>,
    val isOpen: Boolean,
    val isToday: Boolean,
)
