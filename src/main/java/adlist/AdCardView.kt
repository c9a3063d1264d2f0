package adlist

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ad card of an ads list with its favourite and hide toggles; the list flips them on the card
 * laid out at an adapter position when the ad is saved or hidden elsewhere.
 */
open class AdCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** A toggle icon of the card; [checked] shows as the icon's activated state. */
    class CardToggle(context: Context) : AppCompatImageView(context) {
        var checked: Boolean = false
            set(value) {
                field = value
                isActivated = value
            }
    }

    /** The card's toggles. */
    class Binding(val favoriteToggle: CardToggle, val hideToggle: CardToggle)

    val binding = Binding(CardToggle(context), CardToggle(context))

    init {
        addView(binding.favoriteToggle)
        addView(binding.hideToggle)
    }

    /** Marks the ad saved or not; [animate] plays the toggle's change instead of jumping to it. */
    fun setFavorite(favorite: Boolean, animate: Boolean) {
        binding.favoriteToggle.checked = favorite
        if (animate) {
            binding.favoriteToggle.animate().scaleX(1f).scaleY(1f).setDuration(150).withStartAction {
                binding.favoriteToggle.scaleX = 0.8f
                binding.favoriteToggle.scaleY = 0.8f
            }.start()
        }
    }

    /** Marks the ad hidden or not; a hidden ad's card is dimmed. */
    fun setHidden(hidden: Boolean) {
        binding.hideToggle.checked = hidden
        alpha = if (hidden) 0.5f else 1f
    }
}
