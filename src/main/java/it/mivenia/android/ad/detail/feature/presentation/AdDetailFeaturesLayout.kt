package it.mivenia.android.ad.detail.feature.presentation

import Hk.BooleanProvider
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import app.handlers.DefaultItemTransformer
import it.mivenia.android.ad.detail.domain.model.Feature
import je.DimensUtils
import kotlin.math.ceil
import kotlin.math.roundToInt
import wb.ItemTransformer

/**
 * The AdDetailFeaturesLayout is the layout that represent a key feature layout.
 * It will render content items as table layout by columns (default 1) and it will
 * limit the amount of [Feature] items to render by [maxItems].
 *
 * @param context       the context.
 * @param attributeSet  the attributes to set into this view.
 */
class AdDetailFeaturesLayout<V> @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet, 0) {

    /**
     * The amount of columns to display into the detail feature.
     * Default is 1.
     */
    var columns = 1

    /**
     * Limit the amount of rendered items.
     * Default is -1 (no limit).
     */
    var maxItems = -1

    /**
     * The adapter which provides the item views.
     */
    var adapter: BooleanProvider? = null

    /**
     * Set custom item transformer to execute operations
     * on the final result [Feature] object before to display
     * into item view.
     */
    var transformer: ItemTransformer = DefaultItemTransformer(20)

    /*
     * Inits
     */

    init {
        orientation = VERTICAL
    }


    /* -- Inner Methods -- */

    /**
     * Compute the amount of rows to display based on the [adapter] values size.
     */
    private fun getRows() = ceil((adapter?.let { it.entries.size.toFloat() } ?: 0F) / columns).roundToInt()


    /* -- Public Methods -- */

    /**
     * Populates the table layout with the given collection.
     *
     * @param items  the collection of [Feature] to display.
     */
    fun setItems(items: List<Feature>) {
        // A negative maxItems means no limit; zero renders nothing.
        @Suppress("NAME_SHADOWING")
        val items = if (maxItems >= 0) {
            items.take(maxItems)
        } else items

        // The transformer runs after the cap, so it only sees at most maxItems features.
        val displayableFeatures = transformer.transform(items)

        // Without an adapter nothing is cleared or drawn.
        adapter?.apply {
            removeAllViews()
            entries.clear()
            entries.addAll(displayableFeatures)

            var index = 0
            repeat(getRows()) {
                val rowLayout = LinearLayout(this@AdDetailFeaturesLayout.context).apply {
                    weightSum = columns.toFloat()
                }

                var currentRowIndex = 0
                // Post-increment counts cells in this row; the index check leaves the last row
                // short when entries don't fill it.
                while (currentRowIndex++ < columns && index < entries.size) {
                    val view = getView(index++, null, this@AdDetailFeaturesLayout)

                    val container = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1F)
                    // index is already advanced, so index - 1 is the cell just placed; every cell
                    // but a row's first gets an 8dp left gap.
                    if (columns > 1 && (index - 1) % columns != 0) {
                        container.leftMargin = DimensUtils.dpToPx(8, view.context)
                    }

                    view.layoutParams = container
                    rowLayout.addView(view)
                }

                addView(rowLayout)
            }
        }
    }
}
