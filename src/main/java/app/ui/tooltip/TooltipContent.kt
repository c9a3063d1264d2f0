/*
 * Inflates the tooltip bubble layout into this frame, fails at once if any required child view is
 * absent, and bundles the children into an ExpandableCardBinding. The close and action buttons
 * send clicks to the TooltipListener that is set when the click happens, so the listener can be
 * set or replaced after construction. The setters only push values into the bound views.
 * TooltipView calls them while it builds a tooltip in show.
 */
package app.ui.tooltip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.Barrier
import app.ui.binding.ExpandableCardBinding
import ad.view.ArrowPosition
import com.google.android.material.button.MaterialButton
import it.mivenia.android.R
import it.mivenia.android.widget.bubble.BubbleLayout
import strings.hasText
import views.ViewFinder.findViewInChildren

internal class TooltipContent(context: Context) :
    FrameLayout(context, null, 0) {
    val binding: ExpandableCardBinding

    private var tooltipListener: TooltipListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.tooltip_content, this)

        // Each lookup falls through to missingView when the id is absent, so a layout that lacks a
        // required view throws here instead of failing on a later click or setter.
        val tooltipAction: MaterialButton =
            findViewInChildren(this, R.id.tooltipAction)
                ?: missingView(R.id.tooltipAction)
        // The barrier must be present in the layout, but the binding does not keep it
        findViewInChildren<Barrier>(this, R.id.tooltipBarrier)
            ?: missingView(R.id.tooltipBarrier)

        val binding: ExpandableCardBinding =
            ExpandableCardBinding(
                this,
                tooltipAction,
                findViewInChildren<BubbleLayout>(this, R.id.tooltipBubble)
                    ?: missingView(R.id.tooltipBubble),
                findViewInChildren(this, R.id.tooltipClose)
                    ?: missingView(R.id.tooltipClose),
                findViewInChildren(this, R.id.tooltipImage)
                    ?: missingView(R.id.tooltipImage),
                findViewInChildren(this, R.id.tooltipMessage)
                    ?: missingView(R.id.tooltipMessage),
            )

        // The listener field is read on each click, so clicks do nothing while it is null.
        binding.tooltipClose.setOnClickListener { tooltipListener?.onDismiss() }
        binding.tooltipAction.setOnClickListener { tooltipListener?.onAction() }

        this.binding = binding
    }

    fun setShowCloseIcon(showIcon: Boolean) {
        binding.tooltipClose.setVisibility(if (showIcon) View.VISIBLE else View.GONE)
    }

    fun setMessage(message: CharSequence?) {
        binding.tooltipMessage.text = message
    }

    fun setAction(actionText: CharSequence?) {
        val binding: ExpandableCardBinding = this.binding
        binding.tooltipAction.text = actionText
        val child: View = binding.tooltipAction
        // The same call sets the label and the visibility. The button is shown only when hasText
        // is true for the new text; otherwise it is gone.
        child.visibility = if (actionText.hasText()) View.VISIBLE else View.GONE
    }

    fun setArrowPosition(bottom: Boolean) {
        // The mapping is inverted: bottom true (bubble below the target) gives TOP and false gives
        // BOTTOM, so the arrow sits on the edge facing the target.
        binding.tooltipBubble.arrowPosition = if (bottom) ArrowPosition.TOP else ArrowPosition.BOTTOM
    }

    fun setArrowCoordinate(arrowCoordinate: Int) {
        // TooltipView.onLayout passes the anchor's centre x minus the bubble's left edge.
        binding.tooltipBubble.arrowCoordinate = arrowCoordinate
    }

    fun setOnTooltipListener(tooltipListener: TooltipListener?) {
        this.tooltipListener = tooltipListener
    }

    /**
     * Returns Nothing so it can stand on the right of ?: and keep the lookup results non-null. The
     * message uses the full resource name (package:type/entry) instead of the raw integer id.
     */
    private fun missingView(id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }
}
