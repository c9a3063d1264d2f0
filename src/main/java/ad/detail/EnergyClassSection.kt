package ad.detail

import app.dispatch.AdDetailFunctionReference
import it.mivenia.android.ad.detail.energy.presentation.model.EnergyClass

/**
 * Energy class section with a callback for its show-more action.
 */
data class EnergyClassSection(
    val energyClass: EnergyClass,
    val onShowMoreClick: AdDetailFunctionReference,
) : SectionState(AdSectionType.ENERGY_CLASS) {
    /** The tap on the section's show-more action: the same callback as [onShowMoreClick]. */
    val onClick: AdDetailFunctionReference get() = onShowMoreClick

    /**
     * Uses the EnergyClass label in place of the class name.
     */
    override fun toString(): String = "EnergyClass(energyClass=$energyClass, onShowMoreClick=$onShowMoreClick)"
}
