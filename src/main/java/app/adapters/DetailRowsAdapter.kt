/*
 * Builds detail rows, with the constructor's type fixing the kind: 0 and 1 make AdDetailRowItem
 * rows from a FeatureItem, 2 turns a list of Feature into an expandable table of styled
 * FeatureLabel rows, and any other value makes a TableRow cell from a FeatureLabel. Type 2 hands
 * its rows to DetailRowAdapter(1), whose FeatureLabel branch builds each one. Each getView call
 * builds a new view and ignores convertView.
 */
package app.adapters

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import features.FeatureItem
import app.format.formatValue
import app.logging2.Logger3
import app.text.hasValue
import app.ui.attr.AttrColor
import app.ui.controls.FeatureLabel
import app.ui.controls.SimpleListAdapter
import it.mivenia.android.R
import it.mivenia.android.ad.detail.domain.model.Feature
import it.mivenia.android.ad.detail.feature.presentation.AdDetailRowItem
import it.mivenia.android.widget.ExpandableTableLayout
import java.util.Locale

class DetailRowsAdapter(private val type: Int) : SimpleListAdapter() {

    /** Rows of FeatureItem (type 0), as the energy class detail lists its features. */
    constructor() : this(0)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when (type) {
            0 -> {
                // A null item yields an empty View, and the last row loses its bottom padding.
                val item = items[position] as FeatureItem? ?: return View(parent.context)
                val isLastItem = position == items.size - 1
                val view = AdDetailRowItem(parent.context)
                val iconRes = item.iconRes
                // A null or non-positive iconRes goes to setValues, which shows label and value
                // without an icon. On the icon path, item.value is not shown.
                if (iconRes != null && iconRes > 0) {
                    // only the label is shown, with the icon drawn at its start
                    view.setTitle(item.label)
                    (view.binding.label as TextView).apply {
                        visibility = View.VISIBLE
                        setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
                    }
                } else {
                    view.setValues(item.label, null, item.value)
                }
                if (isLastItem) {
                    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, 0)
                }
                view
            }
            1 -> {
                // Unlike type 0, the icon is passed to setValues at the icon_size dimension, and
                // the last row keeps its bottom padding.
                val item = items[position] as FeatureItem?
                when {
                    item != null -> {
                        val view = AdDetailRowItem(parent.context).apply {
                            setIconSize(resources.getDimensionPixelSize(R.dimen.icon_size))
                            setValues(item.label, item.iconRes, item.value)
                        }
                        view
                    }
                    else -> View(parent.context)
                }
            }
            2 -> {
                val layout = ExpandableTableLayout<FeatureLabel>(parent.context)
                // Here each item is a whole list of Feature, not a single row.
                val list = items[position] as List<Feature>

                layout.adapter = DetailRowAdapter(1)

                layout.setItems(
                    list.map {
                        val opts = it.opt
                        var color: AttrColor? = null
                        // Features without opts get a null color. With opts, the color starts
                        // transparent with no style attribute, and each opt may override it.
                        if (!opts.isEmpty()) {
                            color = AttrColor()
                            color.styleAttr = ResourcesCompat.ID_NULL
                            color.setColor(Color.TRANSPARENT)
                            opts.forEach {
                                // Opt labels match without regard to case, so "Bold" and "BOLD"
                                // both count; unknown labels are ignored.
                                when (it.label.lowercase(Locale.ROOT)) {
                                    "bold" -> {
                                        // Bold applies only for the exact value "1".
                                        if (it.value == "1") {
                                            color.styleAttr = R.attr.textAppearanceDetailRowBold
                                        }
                                    }
                                    "color" -> {
                                        try {
                                            // The value is read as hex without the leading #; for
                                            // example, "FF0000" parses as "#FF0000". An
                                            // unparseable value is logged, and the color stays
                                            // transparent.
                                            color.setColor(Color.parseColor("#" + it.value))
                                        } catch (ignore: IllegalArgumentException) {
                                            Logger3.error(
                                                "SalesAdapter",
                                                "error retrieving color %s",
                                                null,
                                                it.value
                                            )
                                        }
                                    }
                                    else -> {}
                                }
                            }
                        }
                        FeatureLabel(it.label, it.value, color)
                    }
                )
                layout
            }
            else -> {
                val item = items[position] as FeatureLabel
                // A row gets its single cell only when hasValue accepts the value, so columns is 0
                // or 1 and weightSum matches it.
                val hasUnit = hasValue(item.value)
                val columns = arrayOf(hasUnit).count { it }
                TableRow(parent.context).apply {
                    if (hasUnit) {
                        addView(ParamsMapper(parent.context).apply {
                            // Width 0 with weight 1 lets the cell fill the row; its text is
                            // formatValue output, limited to 4 lines.
                            layoutParams = TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                            maxLines = 4
                            text = formatValue(item.value)
                        })
                    }
                    weightSum = columns.toFloat()
                }
            }
        }
    }

    /**
     * Every type returns 0L.
     */
    override fun getItemId(position: Int): Long {
        return when (type) {
            1 -> {
                0L
            }
            2 -> {
                0L
            }
            else -> {
                0L
            }
        }
    }
}
