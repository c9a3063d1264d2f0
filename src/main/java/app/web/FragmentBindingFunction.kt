package app.web

import androidx.fragment.app.Fragment
import it.mivenia.android.core.databinding.FragmentWebviewBinding

/** Type 0: release callback of the binding (no-op); type 1: binds the fragment's view. */
class FragmentBindingFunction(private val type: Int) : (Any) -> Any {

    companion object {
        val INSTANCE = FragmentBindingFunction(0)
    }

    override fun invoke(value: Any): Any {
        return when (type) {
            0 -> Unit
            else -> {
                val fragment = value as Fragment
                FragmentWebviewBinding.bind(fragment.requireView())
            }
        }
    }
}
