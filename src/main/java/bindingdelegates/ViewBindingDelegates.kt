package bindingdelegates

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding

/** View binding delegates for fragments whose binders take and return untyped values. */
object ViewBindingDelegates {

    /**
     * The binding [viewBinder] makes from [fragment], made on first use after the view exists and
     * released with the view; [onViewDestroyed] is told of each binding released.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <F : Fragment, T : ViewBinding> viewBinding(
        fragment: F,
        viewBinder: (Any?) -> Any,
        onViewDestroyed: (Any?) -> Any,
    ): ViewBindingProperty<F, T> =
        fragment.viewBinding({ owner: F -> viewBinder(owner) as T }, { binding: T -> onViewDestroyed(binding) })
}
