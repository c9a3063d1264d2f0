/*
 * Shows a discounted price next to the start price, using two placeholder text views inflated from
 * discounted_price_view. The start price is struck through only when it is a real value. The view
 * reports the start price's baseline as its own.
 */
package it.mivenia.android.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.DiscountedPriceBinding
import app.common.b_2
import it.mivenia.android.R

class DiscountedPriceView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet, 0) {

    internal val binding: DiscountedPriceBinding

    /**
     * Baseline alignment in a parent therefore follows the start price text, not the top of this
     * layout.
     */
    override fun getBaseline(): Int {
        return binding.startPrice.baseline
    }

    init {
        // The layout is inflated straight into this view, so the lookups below search this view.
        LayoutInflater.from(context)
            .inflate(R.layout.discounted_price_view, this@DiscountedPriceView)
        // The start view (descr_card_view) is checked first, then the end view; the first one
        // missing throws with its resource name.
        binding = (b_2.j(this, R.id.descr_card_view) as AppPlaceholderTextView?)?.let { viewReferenceStart ->
            val viewReferenceEnd = b_2.j(this, R.id.end) as AppPlaceholderTextView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.end)}")

            DiscountedPriceBinding(
                this@DiscountedPriceView,
                viewReferenceStart,
                viewReferenceEnd
            )
        } ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.descr_card_view)}")
    }

    fun setDiscountPrice(discountPrice: String?) {
        binding.discountPrice.text = discountPrice
    }

    fun setStartPrice(startPrice: String?) {
        // A null or blank start price shows the stub string instead. Only the non-blank path sets
        // the strike-through flag, and the stub path clears it.
        startPrice?.takeIf { low -> !low.isBlank() }
            ?.let { safeStartPrice ->
                binding.startPrice.paintFlags = binding.startPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.startPrice.text = safeStartPrice
            } ?: run {
                // Masking with the inverted flag clears only the strike-through bit and keeps the
                // other paint flags.
                binding.startPrice.paintFlags = binding.startPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                binding.startPrice.setText(R.string.discounted_price_stub)
            }
    }
}
