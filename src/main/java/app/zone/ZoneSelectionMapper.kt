/*
 * Writes and reads zone selection entries, each a macro zone id optionally followed by bracketed
 * micro zone ids such as "10[1,2]". It also maps micro zones to UI models. formatSelectedZones
 * produces the entries, parseMicroZoneIds and countMicroZones take them apart, and the companion
 * regexes are shared with the parser that splits a single entry.
 */
package app.zone

import app.formatting.ZoneNameFormatter
import app.helpers.LocaleProvider
import app.galroren.ui.MicroZoneUiModel
import app.resources.ResourceProvider
import app.zone.model.SelectedMicroZone
import app.zone.model.SelectedZone

class ZoneSelectionMapper(val resourceProvider: ResourceProvider) {

    // Each entry is the macro zone id, followed by the bracketed micro zone ids
    // when only part of its micro zones is selected
    fun formatSelectedZones(
        selectedZoneList: List<SelectedZone>,
        selectedMicroZoneList: List<SelectedMicroZone>
    ): ArrayList<String> {
        return selectedZoneList.map { zone ->
            val selectedMicroZones = selectedMicroZoneList.filter { microZone ->
                microZone.galroRenId == zone.id
            }
            // With 3 micro zones and ids 1 and 2 picked, the entry is "10[1,2]". With none or all
            // 3 picked, it is just "10".
            if (selectedMicroZones.isNotEmpty() && selectedMicroZones.size != zone.microZones.size) {
                val microZoneIds = selectedMicroZones.joinToString(",", "[", "]") { microZone ->
                    microZone.id.toString()
                }
                "${zone.id}$microZoneIds"
            } else {
                zone.id.toString()
            }
        } as ArrayList<String>
    }

    fun parseMicroZoneIds(microZoneList: List<String>): ArrayList<String> {
        val nonFormattedMicroZoneIds = arrayListOf<String>()
        // An entry without brackets, e.g. "10", yields "10" itself, so the result mixes micro ids
        // with whole-zone ids.
        microZoneList.forEach { microZone ->
            // Takes the ids between the brackets, or the whole entry when it has none
            nonFormattedMicroZoneIds.addAll(microZone.substringAfter("[", "").substringBefore("]", "")
                .ifEmpty { microZone }.split(","))
        }
        return arrayListOf<String>().apply {
            nonFormattedMicroZoneIds.filter { microZone ->
                microZone != ""
            }.forEach {
                add(it)
            }
        }
    }

    fun countMicroZones(microZoneList: List<String>): Int {
        // Each bracketed group counts its comma-separated ids, so "10[1,2]" gives 2. An entry with
        // no non-empty group, like "10" or "10[]", counts as 1.
        return microZoneList.sumOf { microZone ->
            val groupValues = Regex("(?<=\\[).+?(?=])").find(microZone)?.value?.split(",")
            groupValues?.size ?: 1
        }
    }

    /**
     * A null alternative name reaches the formatter as an empty string.
     */
    fun toMicroZoneItem(item: SelectedMicroZone, isSelected: Boolean) =
        MicroZoneUiModel(
            id = item.id.toString(),
            name = ZoneNameFormatter.formatName(
                LocaleProvider.currentLanguage(),
                item.name,
                item.alternativeName.orEmpty()
            ),
            isSelected = isSelected,
            galroRenId = item.galroRenId.toString()
        )

    companion object {
        // The match is greedy, so it spans from the first "[" to the last "]" of an entry.
        val bracketRegex by lazy {
            Regex("""\[(.*)\]""")
        }

        /** The bracketed subzone group of a zone entry, e.g. "[1,2]" in "10[1,2]"; same as [bracketRegex]. */
        val zoneRegex: Regex
            get() = bracketRegex

        // Matches a comma-separated run of two or more numbers, or a single number alone between
        // brackets, so "10[5]" yields "5".
        val microZoneIdsRegex by lazy {
            Regex("""(\d+(,\s*\d+)+|(?<=\[)\d+(?=]))""")
        }
    }
}
