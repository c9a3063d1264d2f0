package search4

data class CarouselSection(
    val searchModes: List<SearchMode>,
    val isShowAllEnabled: Boolean = false,
    val titleList: Int = 2132017645,
    val subtitleList: Int = 2132017326,
    val showAllText: Int = 0
) : HomeSection2() {

    /**
     * Printed as SearchModes(...) rather than under the class name, with every field listed.
     */
    override fun toString(): String =
        "SearchModes(searchModes=$searchModes, isShowAllEnabled=$isShowAllEnabled, titleList=$titleList, subtitleList=$subtitleList, showAllText=$showAllText)"
}
