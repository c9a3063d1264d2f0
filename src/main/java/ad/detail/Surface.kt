package ad.detail

import app.callbacks.ReferenceDispatcher
import app.pages.SurfaceData
import app.ui.model2.TextSource

/**
 * Surface section state: surface data and a title with no line limit by default, plus an action
 * label and its click dispatcher.
 */
data class Surface(
    val surfaceData: SurfaceData,
    override val title: TextSource,
    override val maxLines: Int = Int.MAX_VALUE,
    val actionLabel: TextSource,
    val actionClickListener: ReferenceDispatcher,
) : SectionState(AdSectionType.SURFACE), TitledSection, ViewEventListener
