package gallery

import androidx.fragment.app.Fragment
import it.mivenia.android.core.databinding.FragmentAdGalleryBinding
import app.ui.binding.FrameListBinding

internal class ViewBindingFactory(
    private val noopValue: Int
) : (Any) -> Any {

    /**
     * Modes 0 and 1 return Unit as view-destroy callbacks; 2 binds the gallery layout, any other
     * value binds the frame list.
     */
    override fun invoke(p1: Any): Any = when (noopValue) {
        0 -> Unit           // nothing to release when the binding's view is destroyed
        1 -> Unit
        2 -> FragmentAdGalleryBinding.bind((p1 as Fragment).requireView())
        else -> FrameListBinding.bind((p1 as Fragment).requireView())
    }

    /**
     * Shared instances so every binding delegate can reuse the same no-op callback.
     */
    companion object {
        /** No-op callback for a destroyed view binding. */
        val firstNoOp = ViewBindingFactory(0)

        /** No-op callback for a destroyed view binding. */
        val secondNoOp = ViewBindingFactory(1)
    }
}
