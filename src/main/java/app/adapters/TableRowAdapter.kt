/*
 * Builds one TableRow per position, treating each item as a FeatureLabel. A row has up to two
 * cells of equal weight, the title and the subtitle, and each is added only when it has text. The
 * constructor's rowType picks the style. Type 0 uses plain text, with an optional theme-resolved
 * font and a colour on the subtitle. Any other type uses the caption appearance for both cells.
 * Padding and line-spacing sizes are read on the first call and cached in fields shared by every
 * row.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import app.ui.controls.FeatureLabel
import fonts.FontLoader
import it.mivenia.android.R
import sensor.hasText
import utils.resolveAttr
import views.TagTextView

/**
 *  This adapter is used the generate [TableRow]s in order to show a [FeatureLabel]
 */
class TableRowAdapter(private val rowType: Int): BaseRowAdapter() {

    /**
     * Zero means not yet loaded. A dimen that resolves to 0 px is therefore read again for each
     * row.
     */
    private var horizontalPadding = 0
    private var verticalPadding = 0
    private var lineSpacing = 0

    /**
     * convertView is ignored, so every call builds a new row.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        when(rowType) {
            // row type 0 may apply a themed font and colour to the value column
            0 -> {
                val context = parent.context
                // A null item gives an empty row with weightSum 0 and only vertical padding.
                val feature = items[position] as FeatureLabel?
                TableRow(context).apply {
                    if(horizontalPadding == 0) {
                        horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.defaultHorizontalStartPaddingForContainers)
                    }
                    if(verticalPadding == 0) {
                        verticalPadding = context.resources.getDimensionPixelSize(R.dimen.defaultVerticalPadding)
                    }
                    if(lineSpacing == 0) {
                        lineSpacing = context.resources.getDimensionPixelSize(R.dimen.defaultLineSpacingSize)
                    }
                    // Counts the cells added so weightSum matches them. Each cell has width 0 and
                    // weight 1, so a title plus a subtitle split the row in half, and a single
                    // cell fills it.
                    var weight = 0
                    if (feature != null && feature.title.hasText()) {
                        TagTextView(context, null).apply {
                            setTextColor(context.resolveAttr(R.attr.colorOnSurface))
                            text = feature.title
                            setLineSpacing(lineSpacing.toFloat(), 1f)
                            layoutParams = TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1f)
                            // Only the title gets right padding, which leaves a gap before the
                            // subtitle column.
                            setPadding(paddingLeft, paddingTop, horizontalPadding, paddingBottom)
                            // addView resolves to the enclosing TableRow, since a text view has no
                            // addView; this is the new text view.
                            addView(this)
                            weight++
                        }
                    }
                    feature?.let { item ->
                        val subtitle = item.subtitle
                        if(subtitle.hasText()) {
                            TagTextView(context, null).apply {
                                setLineSpacing(lineSpacing.toFloat(), 1f)
                                layoutParams = TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1f)
                                isClickable = false
                                text = subtitle
                                item.attrColor?.let { attrColor ->
                                    if (attrColor.attrRes != 0) {
                                        val viewContext = this.context
                                        // The attribute is resolved in the current theme to a
                                        // resource id and loaded as a font. If it resolves to no
                                        // resource, fontRes is 0 and the typeface stays as it is.
                                        // The typed array is recycled before the font loads.
                                        viewContext.theme.obtainStyledAttributes(intArrayOf(attrColor.attrRes)).run {
                                            val fontRes = getResourceId(0, 0)
                                            recycle()
                                            fontRes.takeIf { it != 0 }?.let { res ->
                                                FontLoader.loadFont(viewContext, res)?.let {
                                                    typeface = it
                                                }
                                            }
                                        }
                                    }
                                    // The colour is applied even when attrRes is 0; only the font
                                    // lookup is skipped.
                                    setTextColor(attrColor.color)
                                }
                                addView(this)
                                weight++
                            }
                        }
                    }
                    weightSum = weight.toFloat()
                    // Vertical padding goes on the row, and its own left and right padding are
                    // kept.
                    setPadding(paddingLeft, verticalPadding, paddingRight, verticalPadding)
                }
            }
            else -> {
                val context = parent.context
                val feature = items[position] as FeatureLabel?
                TableRow(context).apply {
                    if(horizontalPadding == 0) {
                        horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.defaultHorizontalStartPaddingForContainers)
                    }
                    if(verticalPadding == 0) {
                        // A smaller vertical dimen than type 0. rowType is fixed per adapter, so
                        // the cached values of the two branches never mix.
                        verticalPadding = context.resources.getDimensionPixelSize(R.dimen.defaultVerticalSmallMarginTable)
                    }
                    if(lineSpacing == 0) {
                        lineSpacing = context.resources.getDimensionPixelSize(R.dimen.defaultLineSpacingSize)
                    }
                    var weight = 0
                    if (feature != null && feature.title.hasText()) {
                        TagTextView(context, null).apply {
                            text = feature.title
                            // The appearance is applied before the colour, because a text
                            // appearance can replace the text colour.
                            setTextAppearance(context.resolveAttr(R.attr.textAppearanceCaption))
                            setTextColor(context.resolveAttr(R.attr.colorOnSurface))
                            setLineSpacing(lineSpacing.toFloat(), 1f)
                            layoutParams = TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1f)
                            setPadding(paddingLeft, paddingTop, horizontalPadding, paddingBottom)
                            addView(this)
                            weight++
                        }
                    }
                    feature?.let { item ->
                        val subtitle = item.subtitle
                        if (subtitle.hasText()) {
                            TagTextView(context, null).apply {
                                text = subtitle
                                setTextAppearance(context.resolveAttr(R.attr.textAppearanceCaption))
                                // The subtitle takes the variant colour, while the title keeps
                                // colorOnSurface.
                                setTextColor(context.resolveAttr(R.attr.colorOnSurfaceVariant))
                                setLineSpacing(lineSpacing.toFloat(), 1f)
                                layoutParams = TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1f)
                                addView(this)
                                weight++
                            }
                        }
                    }
                    // Same weight rule as type 0: one or two cells share the row evenly.
                    weightSum = weight.toFloat()
                    setPadding(paddingLeft, verticalPadding, paddingRight, verticalPadding)
                }
            }
        }
}
