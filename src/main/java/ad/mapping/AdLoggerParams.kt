/*
 * Input to AdLogger.logAdEvent; position and entryPoint may be null.
 */
package ad.mapping

import app.analytics2.EntryPoint
import it.mivenia.android.ad.domain.model.Ad

data class AdLoggerParams(
    val oldStatus: Int,
    val newStatus: Int,
    val position: Int?,
    val ad: Ad,
    val entryPoint: EntryPoint?
)
