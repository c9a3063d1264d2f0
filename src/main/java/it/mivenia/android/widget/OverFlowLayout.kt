/*
 * Shows a list of text chips through a ConstraintLayout Flow helper, caps how many appear, and
 * adds either an expand button or a count chip for the rest. setItems removes the views it created
 * last time, builds new TextViews through createChip and createStyledView, adds each to the parent
 * ConstraintLayout with addItemView, and then passes their ids to the Flow with setReferencedIds.
 * itemViewIds is the shared state: createStyledView fills it and setItems clears it and reads it.
 * The views live in the parent, not in this helper, so the helper must already be attached to a
 * ConstraintLayout when setItems runs.
 */
package it.mivenia.android.widget

import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import it.mivenia.android.R
import theming.resolveAttr
import theming.toColorStateList
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import dimens.dpToPx
import direction.isRtl

class OverFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Flow(context, attrs, DEFAULT_STYLE) {

    /**
     * Used both for the chip background's elevation overlay and for each created view's own
     * elevation.
     */
    private val itemElevation = resources.getDimensionPixelSize(R.dimen.elevation_4dp).toFloat()

    companion object {
        private const val DEFAULT_STYLE = 0
    }

    /**
     * -1 means no cap; with maxItems 3 and five items, three chips are shown and two become
     * overflow.
     */
    var maxItems: Int = -1
    var showExpandFiltersButton: Boolean = true
    private var onShowOverFlowItemsClickListener: OnClickListener? = null
    private var overflowItems: List<CharSequence> = listOf()
    private var itemStyleRes = 0
    private var expandButtonStyleRes = 0
    private var expandTextRes = 0
    /**
     * Ids of every view made by createStyledView, including the expand button and the count chip,
     * used both to remove them on the next setItems and as the Flow's referenced ids.
     */
    private val itemViewIds = ArrayList<Int>()

    init {

        // Without XML attributes the defaults above stay and no horizontal bias is set.
        if (attrs != null) {
            context.obtainStyledAttributes(
                attrs,
                R.styleable.OverFlowLayout, 0, 0
            ).apply {
                maxItems = getInt(R.styleable.OverFlowLayout_maxItems, maxItems)
                showExpandFiltersButton =
                    getBoolean(R.styleable.OverFlowLayout_showExpandButton, true)
                itemStyleRes = getResourceId(R.styleable.OverFlowLayout_listItemStyle, 0)
                expandButtonStyleRes =
                    getResourceId(R.styleable.OverFlowLayout_expandButtonStyle, 0)
                expandTextRes = getResourceId(R.styleable.OverFlowLayout_expandText, 0)
                recycle()
                // Pins the chips to the start edge: bias 1.0 is the right side in RTL, 0.0 is the
                // left side otherwise.
                setHorizontalBias(if (this@OverFlowLayout.resources.isRtl()) 1.0f else 0.0f)
            }
        }
    }

    /**
     * Builds a new drawable on each call, so no two chips share a background.
     */
    private fun getChipDrawable(): Drawable {
        val shapeDrawable = MaterialShapeDrawable.createWithElevationOverlay(
            ContextThemeWrapper(
                context,
                R.style.ThemeOverlay_MaterialComponents_Toolbar_Surface
            ), itemElevation
        )
        return shapeDrawable.apply {

            setShapeAppearanceModel(
                ShapeAppearanceModel.builder(
                    context,
                    0,
                    R.style.ShapeAppearance_Material3_SmallComponent
                )
                    .build()
            )

            strokeWidth = dpToPx(1, context)

            strokeColor = context.resolveAttr(R.attr.colorOutline).toColorStateList()

        }
    }

    /**
     * Null while detached; a parent of any other type makes the cast throw.
     */
    private val parentLayout
        get() = parent as ConstraintLayout?

    fun addItemView(view: TextView) {
        parentLayout?.addView(view)
        // The set is cloned after the view is added, so it holds an entry for the new view's id.
        ConstraintSet().apply {
            clone(parentLayout)
            val constraint = getConstraint(view.id)
            // Keeps the view's width within its constraints
            constraint.layout.constrainedWidth = true
            applyTo(parentLayout)
        }
    }

    /**
     * Sets the items shown by this layout.
     * @param items items shown first
     * @param extraItems items appended after [items]
     **/
    fun setItems(
        items: List<CharSequence>,
        extraItems: List<CharSequence>
    ) {
        // Only views this class created are removed; other children of the parent stay.
        itemViewIds.forEach { viewId ->
            val view = parentLayout?.getViewById(viewId)
            parentLayout?.removeView(view)
        }
        itemViewIds.clear()

        // Extra items go after the main items, so the cap cuts from the end of extraItems first.
        val filtersData = items + extraItems
        if (maxItems != -1) {
            filtersData.take(maxItems).forEach {
                addItemView(createChip(it))
            }
            // Items beyond maxItems decide whether an expand button or count chip is added.
            overflowItems = filtersData.drop(maxItems)
        } else {
            filtersData.forEach {
                addItemView(createChip(it))
            }
            overflowItems = listOf()
        }

        if (overflowItems.isNotEmpty()) {
            if (showExpandFiltersButton) {
                // With four overflow items and no expandText this gives "4+"; otherwise the string
                // resource is formatted with the count.
                val formattedCount =
                    if (expandTextRes == 0)
                        "${overflowItems.size}+"
                    else
                        context.getString(expandTextRes, overflowItems.size)
                val expandBtn = createStyledView(expandButtonStyleRes, formattedCount)
                // The tag lets the click handler find the button again in the parent.
                expandBtn.tag = "expand"
                expandBtn.setOnClickListener {
                    // A click swaps the button for the remaining chips and notifies the listener
                    // only when there were overflow items.
                    parentLayout?.removeView(parentLayout?.findViewWithTag<View>("expand"))
                    if (overflowItems.isNotEmpty()) {
                        overflowItems.forEach {
                            addItemView(createChip(it))
                        }
                        setReferencedIds(itemViewIds.toIntArray())
                        if (onShowOverFlowItemsClickListener != null)
                            onShowOverFlowItemsClickListener?.onClick(this@OverFlowLayout)
                    }
                }
                addItemView(expandBtn)

            } else {
                // Without the expand button, the overflow is summarised in one plain chip with its
                // count and cannot be expanded.
                val view =
                    createChip(
                        context.getString(
                            R.string.format_filters_more,
                            overflowItems.size
                        )
                    )
                addItemView(view)
            }
        }
        // The Flow only positions referenced ids, so this must run after every view has been
        // created and added.
        setReferencedIds(itemViewIds.toIntArray())
    }

    fun createChip(text: CharSequence?): TextView {
        val view = createStyledView(itemStyleRes, text).apply {
            tag = "item_tag"
            background = getChipDrawable()
        }
        return view
    }

    /**
     * The style is passed as defStyleRes, and the new id is recorded in itemViewIds as soon as the
     * view is made, even before it is added.
     */
    fun createStyledView(styleRes: Int, text: CharSequence?): TextView {
        val view = TextView(
            context, null, 0,
            styleRes
        ).apply {
            id = View.generateViewId()
            itemViewIds.add(id)
            this.text = text
            elevation = itemElevation
        }
        return view
    }

    fun setOnShowOverFlowItemsClickListener(listener: OnClickListener?) {
        onShowOverFlowItemsClickListener = listener
    }


}
