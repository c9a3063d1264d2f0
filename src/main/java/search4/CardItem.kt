/*
 * Home section listing saved searches of one type, with string resource ids for its labels.
 */
package search4

import androidx.annotation.StringRes
import it.mivenia.android.R

data class CardItem(
    val searches: List<SavedSearch2>,
    val searchType: SearchType,
    val isShowAllEnabled: Boolean,
    @StringRes val titleList: Int,
    val subtitleList: Int = 0,
    val showAllText: Int = R.string.show_all
) : HomeSection2() {

    /**
     * The string is labelled "Searches" rather than with the class name; a subtitle of 0 marks it
     * as unset.
     */
    override fun toString(): String =
        "Searches(searches=$searches, searchType=$searchType, isShowAllEnabled=$isShowAllEnabled, titleList=$titleList, subtitleList=$subtitleList, showAllText=$showAllText)"
}
