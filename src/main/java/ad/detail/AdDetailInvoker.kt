/*
 * Acts as a parameterless function whose behavior depends on kind. Kinds 0 and 1 perform actions
 * on the ad detail fragment and return Unit, while the other kinds build and return a new object
 * on every call.
 */
package ad.detail

import com.google.android.material.snackbar.Snackbar
import delegate.ContactDelegate
import section.DetailSection
import ad.detail2.OpeningPoint

class AdDetailInvoker(
    val fragment: AdDetailFragment,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val presenter = fragment.presenter
            (presenter as AdDetailPresenter).onMediaSectionClick(DetailSection.POSITION, OpeningPoint.Middle)
            Unit
        }
        1 -> {
            // resultFlag holds the note snackbar stored by AdDetailCallbacks kind 5, and nothing
            // happens when it is null.
            val snackbarHolder = fragment.resultFlag
            if (snackbarHolder != null) {
                (snackbarHolder.kind as Snackbar).dismiss()
            }
            Unit
        }
        2 -> { ContactDelegate(fragment) }
        else -> {
            val context = fragment.requireContext()
            HostActivity(context, fragment, fragment, fragment)
        }
    }
}
