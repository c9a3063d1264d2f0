package it.mivenia.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import com.google.android.material.button.MaterialButton
import controls.BooleanProvider
import controls.ErrorMessage
import dimens.DimensUtils
import it.mivenia.android.R
import kotlin.math.roundToInt

/**
 * A custom layout that shows its items inside a [TableLayout]. It provides
 * additional features like for example:
 * - Ability to display a list of [T] items dinamically into a [TableLayout].
 * - An optional button to show additional props, a "show more..."
 * - Ability to specify how many columns must be counted in the table
 *
 * @param context        The context from where this custom view is created.
 *
 * @param set            Optional attribute set that can be defined by xml.
 * This "expandable table list" automatically allows to specify...
 * - the maximum number of lines for the layout (default infinite)
 */
class ExpandableTableLayout<T> @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null
) : LinearLayout(context, set, 0) {

    /**
     * DEFAULT_START is not read anywhere in this class.
     */
    companion object {
        const val DEFAULT_START = 0
    }

    /**
     * Adapter that creates the cells of the [TableLayout].
     */
    var adapter: BooleanProvider? = null

    /**
     * A callback that can be triggered to know if all items are showed
     * into the table layout, it displays no more item to show.
     */
    var onAllContentShown: ((isAllShown: Boolean) -> Unit)? = null

    /**
     * Whether the "show more" button is centered, false by default.
     */
    private var showMoreTextVisible: Boolean = false

    /**
     * Show more is enabled?
     */
    var showMoreEnabled: Boolean = true

    /** Whether the table can be expanded; the same as [showMoreEnabled]. */
    var expandEnabled: Boolean
        get() = showMoreEnabled
        set(value) {
            showMoreEnabled = value
        }

    /**
     * Maximum number of rows to display,
     * by default -1 (no limit).
     */
    private var maxLines: Int = -1 // infinite

    /** The number of rows shown; -1 shows them all. The same as the maximum number of lines. */
    var expandedIndex: Int
        get() = maxLines
        set(value) {
            maxLines = value
        }

    /**
     * Number of columns of the table layout, one by default.
     */
    var columns: Int = 1

    /**
     * Table used to display inside the view.
     */
    val table: TableLayout

    /**
     * Optional track "Show more..." as a default toggle button.
     */
    private var showMoreButton: MaterialButton

    /** The button that expands the table ("Show more..."). */
    val expandButton: MaterialButton
        get() = showMoreButton

    /**
     * Not stored: the getter always returns null and the setter ignores the value.
     */
    var onShowMoreClickListener: ErrorMessage?
        get() = null
        set(value) {}

    /**
     * Returns the number of rows created into the table
     * as result of columns count.
     *
     * @return  Int
     */
    private fun getRows(): Int {
        // Null when there is no adapter; the elvis operator below then treats it as zero items,
        // giving zero rows.
        val list = this.adapter?.items?.size?.toFloat()
        // Rows needed for the items at [columns] cells per row, rounded up. For example, 7 items
        // in 3 columns give ceil(7 / 3) = 3 rows, and the last row holds one cell.
        return Math.ceil(((list ?: 0f) / columns).toDouble()).toFloat().roundToInt()
    }

    /**
     * Creates the "show more" button; clicking it shows all the rows.
     *
     * @param context Context instance.
     * @return MaterialButton
     */
    fun createShowMoreButton(context: Context): MaterialButton {
        return MaterialButton(
                context,
                null,
                R.attr.borderlessButtonStyle
        ).apply {
            id = R.id.action_show_more
            layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            ).apply {
                topMargin = resources.getDimensionPixelSize(R.dimen.margin_small)
                if (showMoreTextVisible) {
                    gravity = Gravity.CENTER
                }
            }
            text = context.getString(R.string.show)

            if (showMoreTextVisible) {
                gravity = Gravity.CENTER
            }

            // Setting maxLines to -1 makes the next onMeasure show every row and hide this button.
            setOnClickListener { _ ->
                this@ExpandableTableLayout.setMaxLines(-1)
            }
        }
    }

    init {
        // Check if the maxLines number is defined here via xml and use it.
        val a = context.obtainStyledAttributes(set, R.styleable.ExpandableLinearLayout, 0, 0)
        // Reads the first entry of the styleable. If the attribute is absent it falls back to -1,
        // which means no row limit.
        maxLines = a.getInt(0, -1)
        a.recycle()

        orientation = VERTICAL

        table = TableLayout(context)
        table.setShrinkAllColumns(true)
        // The table must stay at index 0 and the button at index 1, because setShowMoreTextVisible
        // replaces the child at index 1.
        addView(table, 0)

        // Create default 'show more' button.
        showMoreButton = createShowMoreButton(context)
        addView(showMoreButton, 1)

        visibility = View.VISIBLE
    }

    /**
     * Sets the text of the "show more" button.
     */
    fun setShowMoreText(text: String) {
        showMoreButton.text = text
    }

    /**
     * Recreates the "show more" button, centering it when [showMoreTextVisible] is true.
     */
    fun setShowMoreTextVisible(showMoreTextVisible: Boolean) {
        if (this.showMoreTextVisible != showMoreTextVisible) {
            // Assign this before rebuilding, because createShowMoreButton reads the field to
            // decide the gravity.
            this.showMoreTextVisible = showMoreTextVisible

            // The new button starts with the default label, so any text set through
            // setShowMoreText is lost.
            showMoreButton = createShowMoreButton(context)

            // Replace the button.
            removeViewAt(1)
            addView(showMoreButton, 1)
        }
    }

    /**
     * Bind all new items to the table layout.
     */
    fun setItems(items: List<T>) {
        // Without an adapter nothing happens, and the old rows stay in the table.
        adapter?.let {
            table.removeAllViews()

            val data = it.items
            data.clear()
            // The adapter's own list is refilled in place. This must happen before getRows(),
            // which counts these items.
            data.addAll(items)

            // Calculate the rows to create, we use columns to be as base value.
            var cursor = 0
            for (i in 0 until getRows()) {
                val row = TableRow(context).apply {
                    // With weightSum equal to columns, each cell of weight 1 takes the same share.
                    // Cells in a short last row therefore keep the width they have in full rows.
                    weightSum = columns.toFloat() // single weight sum.
                }

                // Create rows and columns for this table layout.
                // We use the default adapter interface to return cells to display for row.
                for (c in 0 until columns) {
                    // Stops filling the last row once the items run out.
                    if (cursor >= data.size) break
                    val cell = it.getView(cursor, null, table)
                    val params = TableRow.LayoutParams(
                            0, // width given by the weight
                            TableRow.LayoutParams.WRAP_CONTENT, // wrap vertically
                            1f
                    )
                    // Every row starts at a multiple of columns, so cursor % columns is the column
                    // index. Only cells after the first in a row get the 8dp gap.
                    if (columns > 1 && cursor % columns != 0) {
                        // space between cells of the same row.
                        params.leftMargin = DimensUtils.dpToPx(8, cell.context)
                    }
                    cell.layoutParams = params
                    row.addView(cell)
                    cursor++
                }
                table.addView(row)
            }
        }
    }

    /**
     * Set maximum lines to show in the order, -1 shows all of them.
     */
    fun setMaxLines(maxLines: Int) {
        this.maxLines = maxLines
        // Row visibility is applied in onMeasure, so a new layout pass is required.
        requestLayout()
        invalidate()
    }

    /**
     * Here we override the onMeasure methods in order to hide the rows beyond
     * [maxLines] and show the show_more button, or to show every row.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childCount = table.childCount

        // If maxLine is -1, we can show all the text
        if (maxLines == -1 || maxLines >= childCount || (childCount - maxLines) < 2) {
            // Need to show all our lines
            for (i in 0 until childCount) {
                val child = table.getChildAt(i)
                child.visibility = View.VISIBLE
            }
            showMoreButton.visibility = View.GONE

            if (onAllContentShown != null) {
                // Runs on every measure pass, so it can be called many times with the same value.
                onAllContentShown!!.invoke(true)
            }
        } else {
            //
            // Show only MAX no. of children
            //
            var i = maxLines
            while (i < childCount) {
                val child = table.getChildAt(i)
                child.visibility = View.GONE
                i++
            }

            if (showMoreEnabled) {
                showMoreButton.visibility = View.VISIBLE
            }

            if (onAllContentShown != null) {
                onAllContentShown!!.invoke(false)
            }
        }
        // Called after the visibility changes so that rows set to GONE take no space.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
