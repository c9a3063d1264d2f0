/*
 * Home section showing search modes as a carousel, with default title and subtitle resources.
 */
package search4

import it.mivenia.android.R

data class CarouselSection(
    val searchModes: List<SearchMode>,
    val isShowAllEnabled: Boolean = false,
    val titleList: Int = R.string.title_list,
    val subtitleList: Int = R.string.subtitle_list,
    val showAllText: Int = 0
) : HomeSection2() {

    /**
     * The string is labelled "SearchModes"; showAllText defaults to 0, meaning no label is set.
     */
    override fun toString(): String =
        "SearchModes(searchModes=$searchModes, isShowAllEnabled=$isShowAllEnabled, titleList=$titleList, subtitleList=$subtitleList, showAllText=$showAllText)"
}
