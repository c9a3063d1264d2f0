package savedevents

import app.label.AnalyticsLoggable
import events.SaveOrigin

/** An ad saved into the collections [collectionIds], from [origin]. */
data class AdSavedEvent(
    val adId: String,
    val collectionIds: Set<*>,
    val origin: SaveOrigin,
) : AnalyticsLoggable
