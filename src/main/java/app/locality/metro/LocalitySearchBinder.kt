/*
 * Builds a SearchBinding from a Fragment's root view by looking up each required child view by id;
 * kind 0 skips all of this and returns Unit. The lookups are nested, so the first view that is
 * missing ends the chain. Its id is still held in `id` and becomes the resource name in the thrown
 * exception. INSTANCE is the shared kind-0 instance.
 */
package app.locality.metro

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.ui.binding.AdDetailButtonBinding
import app.ui.binding.SearchBinding
import app.ui.view.ViewLookup
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import it.mivenia.android.R

/**
 * ViewBinding for [MetroSelectFragment]; kind 0 is a no-op callback on the binding.
 *
 * @see SearchBinding
 */
class LocalitySearchBinder(private val kind: Int) : (Any?) -> Any? {

    /**
     * For any kind other than 0, p1 must be a Fragment whose view has been created. A different
     * type fails the cast, and a fragment with no view makes requireView throw.
     */
    override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            return Unit
        }
        val rootView = (p1 as Fragment).requireView()
        // `id` is reassigned just before each lookup, so when the chain stops it names the view
        // that was missing and not the last one found.
        var id = R.id.bottom_sheet
        val adDetailButtonBinding = ViewLookup.findChildView<View>(rootView, id)
        if (adDetailButtonBinding != null) {
            // The bottom sheet view is wrapped in its own AdDetailButtonBinding, so its inner
            // views are reached through this nested binding.
            val bind = AdDetailButtonBinding.bind(adDetailButtonBinding)
            id = R.id.childFragmentContainer

            // childFragmentContainer is only checked for presence. It is not passed to
            // SearchBinding; child fragments are added to it by id.
            if (ViewLookup.findChildView<FragmentContainerView>(rootView, id) != null) {
                id = R.id.localityText
                val editText = ViewLookup.findChildView<TextView>(rootView, id)
                if (editText != null) {
                    id = R.id.cancel_icon
                    val imageView = ViewLookup.findChildView<MaterialButton>(rootView, id)
                    if (imageView != null) {
                        id = R.id.menuButton
                        val materialButton = ViewLookup.findChildView<MaterialButton>(rootView, id)
                        if (materialButton != null) {
                            id = R.id.toggleMenu
                            val frameLayout = ViewLookup.findChildView<FrameLayout>(rootView, id)
                            if (frameLayout != null) {
                                id = R.id.metroToggleText
                                val textView2 = ViewLookup.findChildView<TextView>(rootView, id)
                                if (textView2 != null) {
                                    id = R.id.toolbar
                                    val toolbar = ViewLookup.findChildView<MaterialToolbar>(rootView, id)
                                    if (toolbar != null) {
                                        // The root view is cast to ConstraintLayout, so a layout
                                        // with a different root type throws ClassCastException
                                        // here.
                                        return SearchBinding(
                                            rootView as ConstraintLayout,
                                            bind,
                                            editText,
                                            imageView,
                                            materialButton,
                                            frameLayout,
                                            textView2,
                                            toolbar
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if localityText is found but cancel_icon is not, `id` still holds
        // R.id.cancel_icon, so the message names that id.
        val missingId = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    companion object {
        /**
         * Uses kind 0, so invoking INSTANCE returns Unit without touching any view.
         */
        val INSTANCE: LocalitySearchBinder = LocalitySearchBinder(0)
    }
}
