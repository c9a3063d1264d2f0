/*
 * Maps an integer kind to one function that either binds a fragment's root view to a view binding
 * or does nothing, so one class serves as both the create and the on-destroy callbacks of the view
 * binding delegates.
 */
package app.savesearch

import androidx.fragment.app.Fragment
import it.mivenia.android.core.databinding.BottomSheetHeaderBinding
import app.ui.binding.FragmentSaveSearchBinding

// Kinds 0 and 1 are the no-op "view destroyed" callbacks, 2 and any other kind create the bindings
internal class BindingFactory(private val kind: Int) : Function1<Any, Any> {
  override operator fun invoke(value: Any): Any =
      when (kind) {
    0 -> Unit
    1 -> Unit
    2 -> {
        val binding = FragmentSaveSearchBinding.bind((value as Fragment).requireView())
        binding
    }
    else -> {
        // Every kind above 2, such as the 3 the sheet passes, binds the header layout.
        val binding = BottomSheetHeaderBinding.bind((value as Fragment).requireView())
        binding
    }
  }

  companion object {
    val ON_BINDING_DESTROYED = BindingFactory(0)
    val ON_HEADER_BINDING_DESTROYED = BindingFactory(1)
  }
}
