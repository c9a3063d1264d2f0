package delegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty

/**
 * Binding made by [vbFactory] from the view that [viewProvider] picks in the fragment (usually
 * its root view); kept until the fragment's view is destroyed.
 */
fun <F : Fragment, T : ViewBinding> Fragment.viewBinding(
    vbFactory: (View) -> T,
    viewProvider: (F) -> View,
): ViewBindingProperty<F, T> = ViewBindingProperty({ fragment: F -> vbFactory(viewProvider(fragment)) }, {})
