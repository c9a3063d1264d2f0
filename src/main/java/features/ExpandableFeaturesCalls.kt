package features

import android.view.Gravity
import com.google.android.material.button.MaterialButton
import controls.ExpandableAdapter
import controls.ShowMoreListener
import it.mivenia.android.ad.detail.domain.model.KeyFeature
import it.mivenia.android.widget.ExpandableTableLayout
import mapping.FeatureListMapper

/*
 * The calls the features cards make on their expandable table and transformer, under the names
 * they use.
 */

/** Makes [adapter] build the table's cells. */
internal fun ExpandableTableLayout<*>.setAdapter(adapter: ExpandableAdapter) {
    this.adapter = adapter
}

/** Whether the "show more" button is centered; setting it rebuilds the button. */
internal var ExpandableTableLayout<*>.showMoreTextVisible: Boolean
    get() = expandButton.gravity == Gravity.CENTER
    set(value) = setShowMoreTextVisible(value)

/** The text of the "show more" button. */
internal var ExpandableTableLayout<*>.showMoreText: String
    get() = expandButton.text.toString()
    set(value) = setShowMoreText(value)

/** The most rows the table shows; -1 shows them all. */
internal var ExpandableTableLayout<*>.maxLines: Int
    get() = expandedIndex
    set(value) = setMaxLines(value)

/** The "show more" button of the table. */
internal val ExpandableTableLayout<*>.cardShowMore: MaterialButton
    get() = expandButton

/** Tells [listener] when the "show more" button is clicked. */
internal fun ExpandableTableLayout<*>.setOnShowMoreClickListener(listener: ShowMoreListener) {
    onShowMoreClickListener = listener
}

/** The rows of [data], the key features of an ad; items of other kinds are left out. */
internal fun FeatureListMapper.transform(data: List<*>): List<Any?> =
    mapFeatures(data.filterIsInstance<KeyFeature>()).toList()
