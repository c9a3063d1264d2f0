package app.filter

import androidx.fragment.app.Fragment
import it.mivenia.android.core.databinding.BottomSheetHeaderBinding
import it.mivenia.android.core.databinding.FragmentSinglePickBinding

/**
 * View binding callbacks of the picker sheet: kind 8 binds the picker body, kind 9 the sheet
 * header, both from the fragment's view; any other kind is a "view destroyed" callback that does
 * nothing.
 */
internal class BindingCallbacks(private val kind: Int) : Function1<Any, Any> {

    /**
     * requireView throws when the fragment has no view, so the bindings can only be made between
     * onCreateView and onDestroyView.
     */
    override fun invoke(value: Any): Any = when (kind) {
        8 -> FragmentSinglePickBinding.bind((value as Fragment).requireView())
        9 -> BottomSheetHeaderBinding.bind((value as Fragment).requireView())
        else -> Unit
    }

    companion object {
        @JvmField
        val onPickDestroyed = BindingCallbacks(0)

        @JvmField
        val onHeaderDestroyed = BindingCallbacks(1)
    }
}
