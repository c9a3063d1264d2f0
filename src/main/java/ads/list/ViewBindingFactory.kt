package ads.list

import androidx.fragment.app.Fragment
import it.mivenia.android.core.databinding.FragmentAdsListBinding

/**
 * Kind 0 is the no-op release callback of the binding; any other kind binds the ads list
 * fragment's view.
 */
class ViewBindingFactory(private val kind: Int) : (Any) -> Any {

    companion object {
        @JvmField
        val ViewBindingNoop = ViewBindingFactory(0)
    }

    override fun invoke(value: Any): Any = when (kind) {
        0 -> Unit
        else -> FragmentAdsListBinding.bind((value as Fragment).requireView())
    }
}
