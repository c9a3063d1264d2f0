/*
 * Builds one expandable UI row per macro zone, in zoneList order, marking which zone is expanded,
 * which zones are selected and which of their micro zones are selected.
 */
package app.zone

import app.formatting.ZoneNameFormatter
import app.helpers.LocaleProvider
import app.galroren.ui.GalroRenWithMicroZoneUiModel
import app.zone.model.SelectedMicroZone
import app.zone.model.SelectedZone

class ZoneListBuilder(
    private val zoneList: List<SelectedZone>,
    private val microZoneList: List<SelectedZone>,
    private val selectedZoneId: String?,
    private val mapper: ZoneSelectionMapper,
    private val selectedMicroZones: List<SelectedMicroZone>
) {
    fun build(): List<GalroRenWithMicroZoneUiModel> {
        // A zone counts as selected when microZoneList holds an entry with the same id, and that
        // match also gates the selection of its micro zones.
        return zoneList.map { zone ->
            val microZone = microZoneList.find { microZone -> microZone.id == zone.id }
            // isExpanded compares against the zone id as text, so a null selectedZoneId expands no
            // row.
            GalroRenWithMicroZoneUiModel(
                id = zone.id.toString(),
                name = ZoneNameFormatter.formatName(
                    LocaleProvider.currentLanguage(),
                    zone.name,
                    zone.alternativeName
                ),
                isExpanded = selectedZoneId == zone.id.toString(),
                isSelected = microZone != null,
                // Micro zones can only be selected when their macro zone is selected
                microZoneList = zone.microZones.map { item ->
                    mapper.toMicroZoneItem(item, microZone != null && selectedMicroZones.contains(item))
                }
            )
        }
    }
}
