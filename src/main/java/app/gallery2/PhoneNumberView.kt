package app.gallery2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * One button of the ad detail's media row: an icon centred in a frame whose paddings place it
 * in the row ([setPaddings]).
 */
class PhoneNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The views of the button. */
    val binding: Binding = Binding(
        ImageView(context).also {
            addView(it, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        },
    )

    /** Sets the paddings around the icon: [start] and [end] in the reading direction, [top] and [bottom]. */
    fun setPaddings(start: Int, top: Int, end: Int, bottom: Int) {
        setPaddingRelative(start, top, end, bottom)
    }

    /** The views of a media button: its [icon]. */
    class Binding(val icon: ImageView)
}
