/*
 * Section state holding a Date, fixed to the LAST_UPDATE section type.
 */
package ad.detail

import java.util.Date

data class LastUpdateSection(
    val date: Date,
) : SectionState(AdSectionType.LAST_UPDATE) {
    override fun toString(): String = "LastUpdate(date=$date)"
}
