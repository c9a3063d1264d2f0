package app.media

import androidx.fragment.app.Fragment

/**
 * The media source picker: lists the sources (camera, gallery) and hands the one tapped to
 * onSourceSelected, then leaves the screen.
 */
class MediaFragment : Fragment() {

    /** What is done with the chosen source; nothing when unset. */
    var onSourceSelected: ((Int) -> Unit)? = null

    companion object {
        /** Hands [source] to the picker's listener and closes the picker. */
        @JvmStatic
        fun openSource(fragment: MediaFragment, source: Int) {
            fragment.onSourceSelected?.invoke(source)
            if (fragment.isAdded) fragment.parentFragmentManager.popBackStack()
        }
    }
}
