package values

import androidx.fragment.app.Fragment
import it.mivenia.android.core.R

/**
 * A measure a screen reads once from its resources; [kind] selects which. Kind 23 is the scroll
 * distance over which a report screen's toolbar takes on its scrolled look: the height of the
 * ad detail's scrolled gallery.
 */
class FragmentValueLambda(
    private val fragment: Fragment,
    private val kind: Int,
) : () -> Float {
    override fun invoke(): Float = when (kind) {
        23 -> fragment.resources.getDimension(R.dimen.ad_detail_height_scroll_gallery)
        else -> throw IllegalArgumentException("No fragment value of kind $kind")
    }
}
