/*
 * Supplies two fragment callbacks, chosen by kind: a back-press handler, or a mapper that turns a
 * tagged section view into its type and vertical position.
 */
package ad.detail

import android.view.View
import androidx.activity.OnBackPressedCallback
import delegate.ContactDelegate

class AdDetailViewFunction(
    val fragment: AdDetailFragment,
    val kind: Int
): Function1<Any?, Any?>  {
    /**
     * Kind 0 ignores the callback it receives. Other kinds return null unless the view's tag is an
     * AdSectionType registered in sectionsByKey, for example a registered tag with y = 120.7 gives
     * (type, 120).
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            val callback = p0 as OnBackPressedCallback
            val presenter = fragment.presenter as AdDetailPresenter
            if (presenter.isLoadingFull) presenter.back()
            else (presenter.contactAdvertiserDelegate as ContactDelegate).dismiss()
            Unit
        }
        else -> {
            val view = p0 as View
            val tag = view.tag
            val sectionType = if (tag is AdSectionType) tag else null
            if (sectionType != null && fragment.sectionsByKey.contains(sectionType)) {
                Pair(sectionType, view.y.toInt())
            } else null
        }
    }
}
