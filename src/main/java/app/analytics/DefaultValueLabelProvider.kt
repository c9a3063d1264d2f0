package app.analytics

import analytics.events.TourMode

/**
 * The value labels the trackers share: visit modes come from the fixed labels of [DefaultSource];
 * no property is added to every event.
 */
class DefaultValueLabelProvider(
    private val visitModes: MapValueResolver = DefaultSource()
) : ValueLabelProvider {

    override fun properties(): Map<String, Any?> = emptyMap()

    /** A mode without a label is reported under its enum name. */
    override fun visitModeLabel(tourMode: TourMode): String =
        with(visitModes) { tourMode.lookupByKey() } ?: tourMode.name
}
