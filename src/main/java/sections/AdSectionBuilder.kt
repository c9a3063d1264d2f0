package sections

import ad.detail.AdSection
import ad.detail.AdSectionType
import ad.detail.RowItem
import app.ui.model2.StringValue
import it.mivenia.android.ad.detail.domain.model.Section

/**
 * Builds ad detail sections; [config] tells which optional sections are enabled.
 */
class AdSectionBuilder(val config: AdSectionConfig) {

    companion object {
        /** The feature rows of [section] under its title, as a section of [type]. */
        @JvmStatic
        fun buildSection(type: AdSectionType, section: Section): AdSection =
            RowItem(type, section.features, StringValue(section.title))
    }
}

/**
 * Which optional ad detail sections are shown.
 */
class AdSectionConfig(
    private val notesEnabled: Boolean,
    private val reportErrorEnabled: Boolean,
) {
    fun isNotesEnabled(): Boolean = notesEnabled

    fun isReportErrorEnabled(): Boolean = reportErrorEnabled
}
