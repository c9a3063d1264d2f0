/*
 * Reacts to view layout passes by copying measured sizes onto other views, with the behaviour
 * chosen by the selector given at construction. Selectors 0, 1, 3 and the fallback unregister
 * themselves first, then size a select-all button, set a checkbox group's child height, or add a
 * guideline to an ad-detail row. Selectors 2 and 4 stay registered and move a toolbar or app bar
 * down whenever the watched view's height changes. The target must be of the type each selector
 * casts it to, otherwise the cast throws.
 */
package app.callbacks

import it.mivenia.android.R
import ads.list.AdsListFragment
import ads.list.toolbarView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.filter.CheckboxGroupBottomSheet
import app.widget2.FlowGridLayout
import it.mivenia.android.ad.detail.feature.presentation.AdDetailRowItem
import it.mivenia.android.filters.presentation.widget.FilterCheckboxGroupLayout
import search.results.SearchResultsFragment

class LayoutChangeListener(private val target: Any, private val selector: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (selector) {
            0 -> {
                // Unregistering before resizing stops the height change below, which causes
                // another layout, from running this branch again.
                view.removeOnLayoutChangeListener(this)
                val height = (view as FilterCheckboxGroupLayout).childHeight
                // The select-all button takes the height of one checkbox row, as recorded in the
                // group's childHeight.
                val btnLayout = (target as MultiSelectDialogFragment).binding.footerBody.multiSelectAll
                val params = btnLayout.layoutParams
                params.height = height
                btnLayout.layoutParams = params
                return
            }
            1 -> {
                view.removeOnLayoutChangeListener(this)
                val target = target as FilterCheckboxGroupLayout
                val parent = target.containerView
                // A FlowGridLayout container supplies its own per-child height; any other
                // container's full height is used instead.
                val height = if (parent is FlowGridLayout) parent.childHeight else parent.height
                target.childHeight = height
                return
            }
            2 -> {
                // Runs only when the height differs from the previous bounds; before the first
                // layout the old bounds are zero, so any non-zero height passes.
                if (view.height != oldBottom - oldTop) {
                    val container = target as AdsListFragment
                    val top = container.resources.getDimensionPixelSize(R.dimen.subheader_height)
                    val layout = container.binding.toolbarView.layoutParams as ConstraintLayout.LayoutParams
                    // Example: a subheader_height of 48 px and a view height of 120 px give a top
                    // margin of 168 px.
                    layout.topMargin = top + view.height
                    return
                }
                return
            }
            3 -> {
                view.removeOnLayoutChangeListener(this)
                val height = (view as FilterCheckboxGroupLayout).childHeight
                val btnLayout = (target as CheckboxGroupBottomSheet).binding.footerBody.multiSelectAll
                val params = btnLayout.layoutParams
                params.height = height
                btnLayout.layoutParams = params
                return
            }
            4 -> {
                // Same rule as selector 2, but it shifts the SearchResultsFragment app bar, whose
                // params are CoordinatorLayout ones.
                if (view.height != oldBottom - oldTop) {
                    val container = target as SearchResultsFragment
                    val top = container.resources.getDimensionPixelSize(R.dimen.subheader_height)
                    val layout = container.binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
                    layout.topMargin = top + view.height
                    return
                }
                return
            }
            5 -> throw NullPointerException()
            else -> {
                // Unregistering first matters most here, because every run adds another guideline
                // view to the container.
                view.removeOnLayoutChangeListener(this)
                val container = target as AdDetailRowItem
                // 1. Create the Guideline
                val guideline = Guideline(container.context).apply {
                    id = View.generateViewId()
                    // -2 is WRAP_CONTENT for both width and height; the guideline's position comes
                    // from setGuidelineBegin, not from its size.
                    val params = ConstraintLayout.LayoutParams(-2, -2).apply {
                        orientation = ConstraintLayout.LayoutParams.HORIZONTAL
                    }
                    setLayoutParams(params)
                    // The guideline sits view.height pixels below the container's top edge.
                    setGuidelineBegin(view.height)
                }


                // Add the guideline to the container
                container.addView(guideline)

                val constraintSet = ConstraintSet()
                // Cloning after addView lets the set see the new guideline id while keeping the
                // container's existing constraints for every other view.
                constraintSet.clone(container)

                // Pin the body's top and bottom to the guideline
                constraintSet.connect(R.id.body, ConstraintSet.TOP, guideline.id, ConstraintSet.TOP)
                // With both edges tied to one line, body is centred vertically on the guideline.
                constraintSet.connect(R.id.body, ConstraintSet.BOTTOM, guideline.id, ConstraintSet.BOTTOM)

                // Apply the changes
                constraintSet.applyTo(container)
                return
            }
        }
    }
}
