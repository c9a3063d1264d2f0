package app.consistency

import androidx.lifecycle.ViewModel
import it.mivenia.android.ad.detail.domain.model.Feature

/**
 * State of the consistency screen: the table of the ad's surfaces under [title]. The header and
 * total rows show each feature's label, or its value where it has no label.
 */
class ConsistencyViewModel(
    val consistency: Consistency,
    val title: String,
) : ViewModel() {
    /** The column headers. */
    val header: List<String> = consistency.headerList.map { it.text() }

    /** The body rows, one cell per column. */
    val rows: List<List<String>> = consistency.rowsList

    /** The total row at the bottom of the table. */
    val total: List<String> = consistency.totFeatureList.map { it.text() }

    private fun Feature.text(): String = label ?: value.orEmpty()
}
