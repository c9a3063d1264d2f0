/*
 * Section state of any caller-chosen type pairing a title with a click callback.
 */
package ad.detail

import app.ui.model2.TextSource

class ActionSection(
    type: AdSectionType,
    val title: TextSource,
    val onClick: () -> Any?,
) : SectionState(type)
