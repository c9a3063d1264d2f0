package it.mivenia.android.ad.detail.summary.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import config.ProviderHolder
import it.mivenia.android.R
import it.mivenia.android.ad.detail.summary.presentation.DetailInfo.Type
import it.mivenia.android.widget.AppPlaceholderTextView
import styleable.StyleableAttrs
import textviews.FragmentViewBindings
import util.ContextUtils
import app.ui.controls.OverflowLinearLayout

/**
 * Summary view used to add in the UI the main features of the given real estate.
 */
class AdDetailInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : OverflowLinearLayout(context, attrs, 0) {

    private val textAppearanceRes: Int
    private var itemSpacing: Int

    init {
        overflowEnabled = true

        if (isInEditMode) {
            overflowEnabled = false
        }

        // Default spacing, replaced below only when the attribute set carries index 0.
        itemSpacing = resources.getDimensionPixelSize(R.dimen.item_spacing)

        // Sample items for the layout editor; overflow is turned off above so all of them are laid
        // out.
        if (isInEditMode) {
            addInfoView(DetailInfo(Type.Rooms, "3+"), false)
            addInfoView(DetailInfo(Type.Bathrooms, "2"), false)
            addInfoView(DetailInfo(Type.Units, "2"), false)
            addInfoView(DetailInfo(Type.Surface, "250 m²"), false)
            addLuxuryInfo(DetailInfo(Type.Luxury, "Lusso"))
        }

        // Styled attributes must be read before any runtime item is added, since addInfoView uses
        // textAppearanceRes and itemSpacing.
        val array = context.obtainStyledAttributes(attrs, StyleableAttrs.ATTRIBUTES, 0, 0)

        textAppearanceRes = array.getResourceId(
            1,
            R.attr.infoTextAppearanceDefault
        )

        if (array.hasValue(0)) {
            itemSpacing = array.getDimensionPixelSize(
                0, 0
            )
        }

        // The typed array is recycled once both values are read; reading it after this point is
        // not allowed.
        array.recycle()

        orientation = HORIZONTAL
    }

    /**
     * This method can be called to put inside the list of this collection view a new item which
     * represents a single [data].
     */
    private fun addInfoView(data: DetailInfo, last: Boolean) {
        AppPlaceholderTextView(context).apply {
            val colorSecondary = ContextUtils.resolveAttrValue(context, R.attr.colorContentPrimary)

            text = data.text
            gravity = Gravity.CENTER

            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // The last item gets no end margin, so spacing only appears between items.
                if (!last) {
                    marginEnd = itemSpacing
                }
            }

            setTextAppearance(textAppearanceRes)
            setTextColor(colorSecondary)
            setLines(1)

            // An icon id of 0 means no icon, and then no drawable padding is applied either.
            if (data.type.iconRes != 0) {
                compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.compound_drawable_padding_2)
                FragmentViewBindings.setCompoundIcon(this, data.type.iconRes, colorSecondary)
            }

            addView(this)
        }
    }

    /**
     * Add in the container view a new item which has a special meaning given. In particular in our
     * case we use it for "luxury" items.
     */
    private fun addLuxuryInfo(data: DetailInfo) {
        // Lets first handle the icon part of the luxury which is optional.
        if (data.type.iconRes != 0) {
            // The icon is added before the text so it sits at the start of the luxury entry.
            context.buildSummaryDetailLuxuryIcon(
                data.type.iconRes,
                ContextUtils.resolveAttrValue(context, R.attr.colorContentPrimary)
            ).apply {
                addView(this)
            }
        }

        // Lets handle the text label.
        context.buildSummaryDetailLuxuryText(
            data.text,
            ContextUtils.resolveAttrValue(context, R.attr.colorContentPrimary),
            textAppearanceRes
        ).apply {
            addView(this)
        }
    }

    /**
     * Here we can refresh this view by updating the data set with the whole set
     * given by the [data].
     */
    fun setDetailInfos(data: List<DetailInfo>) {
        // Each call rebuilds the row from scratch, so repeated calls do not stack items.
        if (childCount > 0) {
            removeAllViews()
        }

        // The provider has to be initialised before the order is built.
        ProviderHolder.provider

        val mainOrder = DetailInfo.Companion.run {
            val orders = listOf(
                Type.Income,
                Type.Walls,
                Type.FlexPlaces,
                Type.FixedPlaces,
                Type.Offices,
                Type.MeetingRooms,
                Type.Capacity,
                Type.Rooms,
                Type.Surface,
                Type.Bathrooms,
                Type.Floor,
                Type.Luxury,
                Type.Elevator,
                Type.Balcony,
                Type.Terrace,
                Type.Furnished,
                Type.Cellar,
                Type.Units,
                Type.Bedrooms
            )

            orders
        }

        // At most six items are shown; the max with 0 keeps the count from going negative.
        val maxItemsToShow = Math.max(0, 6)

        // Sorting runs before filtering, so types missing from the order (index -1) would sort
        // first, but the filter then drops them before the limit is applied.
        data
            // Sorts the items by the position of their type in the main order.
            .sortedWith(compareBy<DetailInfo> { mainOrder.indexOf(it.type) })
            .filter { mainOrder.contains(it.type) }
            .take(maxItemsToShow)
            .run {
                // When no luxury item exists, indexOfFirst returns -1 and the list is left
                // unchanged.
                val luxuryIndex = indexOfFirst { it.type == Type.Luxury }
                val hasLuxury = luxuryIndex > -1
                val luxuryLast = luxuryIndex == this.size - 1

                return@run if (hasLuxury && !luxuryLast) {
                    // In this case we have to handle a move because we want the luxury item to be
                    // as last item into the ordered list of items.
                    val result = this.toMutableList()
                    // Removing and re-appending moves luxury to the end while keeping the others
                    // in order, e.g. [Rooms, Luxury, Surface] becomes [Rooms, Surface, Luxury].
                    result.add(result.removeAt(luxuryIndex))

                    result.toList()
                } else {
                    this
                }
            }
            .run { forEachIndexed { index, item ->
                if (item.type == Type.Luxury) {
                    addLuxuryInfo(item)
                } else {
                    // The last flag compares against the size of the shown list, so the final
                    // shown view gets no end margin.
                    addInfoView(item, index == this.size - 1)
                }
            } }
    }
}

/**
 * Built apart from addInfoView so the luxury icon is a separate ImageView with its own end margin
 * instead of a compound drawable.
 */
private fun Context.buildSummaryDetailLuxuryIcon(iconRes: Int, color: Int): ImageView =
    ImageView(this).apply {
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            marginEnd = resources.getDimensionPixelSize(R.dimen.compound_drawable_padding_2)
            gravity = Gravity.CENTER
        }
        setImageResource(iconRes)
        setColorFilter(color)
    }

private fun Context.buildSummaryDetailLuxuryText(
    text: String,
    color: Int,
    textAppearanceRes: Int
): TextView =
    TextView(this).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextAppearance(textAppearanceRes)
        setTextColor(color)
        setLines(1)
    }
