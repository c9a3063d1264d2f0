/*
 * A Material card that inflates its own layout and binds its child views. It then styles the
 * image, container background and logo from XML attributes, falling back to the theme's
 * advCardStyle.
 */
package it.mivenia.android.ad.detail.adv.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView
import app.ui.binding.PolymorphicBinding
import it.mivenia.android.R

class AdvCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : MaterialCardView(context, attrs, R.attr.advCardStyle) {

    val binding: PolymorphicBinding

    init {
        // Passing this as the root attaches the inflated children to the card, which is what lets
        // bind find them on the next line.
        LayoutInflater.from(context).inflate(R.layout.view_adv_card, this)
        binding = PolymorphicBinding.bind(this)

        val rStyleable = R.styleable.AdvCardView
        // Values are resolved from the XML attributes first, then from the style referenced by
        // advCardStyle in the theme.
        context.theme.obtainStyledAttributes(attrs, rStyleable, R.attr.advCardStyle, 0).run {
            try {
                // If the attribute is absent, a resource id of 0 is passed, and the ImageView ends
                // up with no drawable.
                binding.advImage.setImageResource(getResourceId(R.styleable.AdvCardView_image, 0))
                binding.advContainer.setBackgroundColor(
                    getColor(
                        R.styleable.AdvCardView_backgroundColor,
                        0
                    )
                )
                binding.advLogo.setImageResource(getResourceId(R.styleable.AdvCardView_logo, 0))
            } finally {
                // Inside finally, so the TypedArray is recycled even if one of the setters throws.
                recycle()
            }
        }
    }
}
