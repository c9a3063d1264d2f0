package ad.detail

import app.ui.model2.TextSource

/**
 * Sub-property section state under a title, limited to four lines unless overridden.
 */
data class SubProperties(
    val properties: List<SubProperty>,
    override val title: TextSource,
    override val maxLines: Int = 4,
) : SectionState(AdSectionType.SUB_PROPERTIES), TitledSection, ViewEventListener
