package app.search8

import app.delegate.BatchSizer
import app.wrapper.TargetWrapper
import app.zone.ZoneSelectionMapper
import com.google.firebase.messaging.x_2

/**
 * The dependencies the search screens use to place a search's area: where the locations come
 * from, the result helper of the search component, the search context (store, params, alerts
 * repository, settings, measurement), the zone mapper, the target wrapper and the page sizer.
 * The save and update search view models receive it built, in this order, by their factories.
 */
class SearchRadiusUseCase(
    val locationSource: Any?,
    val resultHelper: Any?,
    val searchContext: x_2,
    val zoneSelectionMapper: ZoneSelectionMapper,
    val targetWrapper: TargetWrapper,
    val batchSizer: BatchSizer,
)
