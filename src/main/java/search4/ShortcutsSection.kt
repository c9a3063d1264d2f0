/*
 * Home section of shortcuts, whose labels default to 0, meaning unset.
 */
package search4

data class ShortcutsSection(
    val shortcuts: List<Shortcut2>,
    val isShowAllEnabled: Boolean = false,
    val titleList: Int = 0,
    val subtitleList: Int = 0,
    val showAllText: Int = 0
) : HomeSection2() {

    /**
     * The string is labelled "Shortcuts" rather than with the class name.
     */
    override fun toString(): String =
        "Shortcuts(shortcuts=$shortcuts, isShowAllEnabled=$isShowAllEnabled, titleList=$titleList, subtitleList=$subtitleList, showAllText=$showAllText)"
}
