/*
 * Turns locality options into section headers by each option's ordinal, reading two app config
 * flags on every call for ordinals 0 and 2. A companion helper separately builds a features
 * section from a domain section, or returns null.
 */
package ad.detail.mapping

import ad.detail.AdSectionType
import ad.detail.FeaturesSection
import app.config.AppConfig
import app.ui.model2.StringValue
import app.ui.section.ButtonSizes
import app.ui.section.CloseEvent
import app.ui.section.DismissEvent2
import app.ui.section.EntryViewModel
import app.ui.section.ErrorMessage
import app.ui.section.Group2
import app.ui.section.ReportFragment
import app.ui.section.SectionHeader
import app.usecase.Converter
import it.mivenia.android.ad.detail.domain.model.Section
import locality.model.LocalityOption

class SectionMapper(
    val detail: AppConfig
) : Converter<List<LocalityOption>, List<SectionHeader>> {

    // Each option is mapped by its position in the enum.
    override fun apply(input: List<LocalityOption>): List<SectionHeader> = input.map { section ->
        when (section.ordinal) {
            // Ordinal 0 gives EntryViewModel while maintenance mode is on, otherwise
            // ReportFragment.
            0 ->
                if (detail.isMaintenanceMode) EntryViewModel else ReportFragment
            1 -> ErrorMessage
            2 ->
                if (detail.isRatingPromptEnabled) ButtonSizes else Group2
            3 -> CloseEvent
            // Ordinals past 4 reach the else branch and throw, so a new option needs its own
            // branch here.
            4 -> DismissEvent2
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {

        @JvmStatic
        fun createSection(
            type: AdSectionType,
            section: Section,
        ): FeaturesSection? =
            if (section.features.isNotEmpty()) {
                // A section with zero features yields null rather than an empty FeaturesSection.
                FeaturesSection(
                    type = type,
                    features = section.features,
                    title = StringValue(section.title),
                )
            } else null

    }

}
