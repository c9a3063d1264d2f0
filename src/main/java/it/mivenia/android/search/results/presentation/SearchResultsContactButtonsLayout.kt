/*
 * Custom ConstraintLayout that inflates three contact buttons, wraps them in a PolymorphicBinding
 * and switches their visibility, text, icon padding and end constraints according to an integer
 * state. The constructor throws at once if any of the three button ids is missing from the
 * inflated layout. It then sends every click through this view's onClick, which passes it on to
 * the optional AdvertiserActions listener. Assigning buttonsVisibilityState is the only way to
 * apply a layout, so the buttons keep their XML state until the first assignment.
 */
package it.mivenia.android.search.results.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.advertiser.AdvertiserActions
import app.ui.binding.PolymorphicBinding
import com.google.android.material.button.MaterialButton
import it.mivenia.android.R
import util.ContextUtils
import views.findViewInChildren

class SearchResultsContactButtonsLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet, 0), View.OnClickListener {

    /**
     * Receives the clicks passed on by onClick; while it is null, clicks are ignored.
     */
    var onContactItemClickListener: AdvertiserActions? = null

    private val buttons: PolymorphicBinding
    /**
     * Icon padding given back to secondView in the states that show its text; it is computed once
     * at construction from 8 dp and truncated to an int.
     */
    private val iconPadding = ContextUtils.dpToPx(context, 8f).toInt()

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_search_results_contact_buttons, this)

        val visit = findViewInChildren<MaterialButton>(this, R.id.buttonAdListTelviRo)
        val call = findViewInChildren<MaterialButton>(this, R.id.buttonAdListCall)
        val message = findViewInChildren<MaterialButton>(this, R.id.buttonAdListMessage)

        // Each throwing branch has type Nothing, so after this when the compiler treats visit,
        // call and message as non-null, which lets the setOnClickListener calls below skip null
        // checks.
        buttons = when {
            visit == null -> throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.buttonAdListTelviRo)
            )
            call == null -> throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.buttonAdListCall)
            )
            message == null -> throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.buttonAdListMessage)
            )
            else -> PolymorphicBinding(this, visit, call, message, 13)
        }

        // All three buttons share one listener, this view, and onClick tells them apart by id.
        message.setOnClickListener(this)
        visit.setOnClickListener(this)
        call.setOnClickListener(this)
    }

    /**
     * Visibility state for the whole view, to decide how to display/hide the
     * call/message/visit buttons given required conditions.
     */
    var buttonsVisibilityState = 5
        set(value) {
            // The field is stored even for values outside 0..6, which match no branch and leave
            // the buttons untouched. The initializer 5 writes the backing field directly without
            // running this setter, so no state is applied at construction.
            field = value

            when (value) {
                // States 1 and 2: secondView shows its text and icon padding next to thirdView,
                // and firstView is hidden. With its end chained to thirdView's start and width 0
                // (match constraint), secondView fills the space up to thirdView.
                1, 2 -> {
                    (buttons.secondView as MaterialButton).apply {
                        setText(R.string.search_tab_to_call)
                        // The qualified this is needed because inside apply the bare name would
                        // resolve to the button's own iconPadding.
                        iconPadding = this@SearchResultsContactButtonsLayout.iconPadding
                        visibility = View.VISIBLE
                    }

                    (buttons.thirdView as MaterialButton).apply {
                        visibility = View.VISIBLE
                    }

                    (buttons.firstView as MaterialButton).visibility = View.GONE

                    (buttons.secondView as MaterialButton).apply {
                        // We need to set the proper weight to allow the Button
                        // to be sized properly based on mesage button visibility.
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        params.endToEnd = ConstraintLayout.LayoutParams.UNSET
                        params.endToStart = (buttons.thirdView as MaterialButton).id
                        params.width = 0
                        // Reassigning layoutParams makes the view request a new layout, so the
                        // edited constraints take effect.
                        layoutParams = params
                    }
                }

                // States 3 and 5: secondView loses its text and padding and is hidden, so
                // thirdView is the only visible button. secondView's constraints are still reset
                // to wrap content.
                3, 5 -> {
                    (buttons.secondView as MaterialButton).apply {
                        text = null
                        iconPadding = 0
                        visibility = View.GONE
                    }

                    (buttons.thirdView as MaterialButton).apply {
                        visibility = View.VISIBLE
                    }

                    (buttons.firstView as MaterialButton).visibility = View.GONE

                    (buttons.secondView as MaterialButton).apply {
                        // Reset the end constraints and let the call button wrap its content.
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        params.endToEnd = ConstraintLayout.LayoutParams.UNSET
                        params.endToStart = ConstraintLayout.LayoutParams.UNSET
                        params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        layoutParams = params
                    }
                }

                // State 4: secondView is shown alone with its text. Its end is attached to the
                // parent's end and its width is 0, so it spans to that edge.
                4 -> {
                    (buttons.secondView as MaterialButton).apply {
                        setText(R.string.search_tab_to_call)
                        iconPadding = this@SearchResultsContactButtonsLayout.iconPadding
                        visibility = View.VISIBLE
                    }

                    (buttons.thirdView as MaterialButton).visibility = View.GONE
                    (buttons.firstView as MaterialButton).visibility = View.GONE

                    (buttons.secondView as MaterialButton).apply {
                        // Stretch the call button up to the end of the parent.
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        params.endToStart = ConstraintLayout.LayoutParams.UNSET
                        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        params.width = 0
                        layoutParams = params
                    }
                }

                // States 0 and 6: all three buttons are visible, and secondView is icon-only (no
                // text, no icon padding) and wraps its content.
                0, 6 -> {
                    (buttons.secondView as MaterialButton).apply {
                        text = null
                        iconPadding = 0
                        visibility = View.VISIBLE
                    }

                    (buttons.thirdView as MaterialButton).apply {
                        visibility = View.VISIBLE
                    }

                    (buttons.firstView as MaterialButton).visibility = View.VISIBLE

                    (buttons.secondView as MaterialButton).apply {
                        // Reset the end constraints and let the call button wrap its content.
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        params.endToEnd = ConstraintLayout.LayoutParams.UNSET
                        params.endToStart = ConstraintLayout.LayoutParams.UNSET
                        params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        layoutParams = params
                    }
                }

            }
        }

    /**
     * Compares the clicked view's id with each bound view's id in turn: secondView calls onBack,
     * thirdView calls onClose and firstView calls onRetry. An id that matches none of them does
     * nothing.
     */
    override fun onClick(v: View) {
        onContactItemClickListener?.let {
            when (v.id) {
                (buttons.secondView as MaterialButton).id -> it.onBack()
                (buttons.thirdView as MaterialButton).id -> it.onClose()
                (buttons.firstView as MaterialButton).id -> it.onRetry()
            }
        }
    }

}
