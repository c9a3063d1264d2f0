/*
 * Converts zones and their microzones into SelectedZone and SelectedMicroZone values, keeping the
 * order of both lists.
 */
package zone

import app.selection.SelectedMicroZone
import app.selection.SelectedZone
import app.selection.ZoneWithMicrozones

internal class ZoneMapLambda(
    private val zones: List<ZoneWithMicrozones>
) {
    suspend fun invokeSuspend(): List<SelectedZone> {
            return zones.map { c ->
                SelectedZone(
                    c.zone.id.toInt(),
                    c.zone.name,
                    c.zone.parentId,
                    c.zone.kind,
                    c.microZones.map { m ->
                        SelectedMicroZone(
                            m.id.toInt(),
                            m.name,
                            m.kind.toInt(),
                            m.isSelected,
                            m.abbreviation
                        )
                    }
                )
            }
    }
}
