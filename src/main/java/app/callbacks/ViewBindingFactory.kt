/*
 * Maps a type either to Unit or to a view binding built by hand from a fragment's already created
 * view. Types 0 and 1 return Unit. Type 2 builds an ExpandableSelectionBinding, and any other type
 * builds a MultiSelectDialogBinding, each by looking up child views by ID under requireView().
 */
package app.callbacks

import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.AdSearchFilterBinding
import app.ui.binding.ExpandableSelectionBinding
import app.ui.binding.MultiSelectDialogBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import it.mivenia.android.R
import it.mivenia.android.widget.LoadingButton
import kotlin.Unit

// Binding factories for fragment views (types 2 and 3) and no-op binding callbacks (types 0 and 1)
class ViewBindingFactory(private val type: Int) : (Any?) -> Any {

    override fun invoke(target: Any?): Any =
        when (type) {
            0, 1 -> Unit
            // Both builders throw unless the fragment's view exists and its root is a
            // RelativeLayout.
            2 -> where(target as Fragment)
            else -> _getSubLayoutBinding(target as Fragment)
        }

    private fun _getSubLayoutBinding(target: Fragment): Any {
        val root = target.requireView()
        val id = R.id.select_proposal_button
        // Each required child missing from the view tree throws a NullPointerException naming the
        // resource ID, so a layout mismatch surfaces at bind time.
        val cancelButton = ViewBindings.findChildViewById<MaterialButton>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        val binding_id = R.id.filter_container
        val binding = ViewBindings.findChildViewById<View>(root, binding_id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(binding_id)}")

        // The filter container is bound through its own binding class and nested inside the dialog
        // binding.
        val filterView = AdSearchFilterBinding.bind(binding)
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(root, R.id.dialog_toolbar) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.dialog_toolbar)}")
        return MultiSelectDialogBinding(root as RelativeLayout, cancelButton, filterView, toolbar)
    }

    private fun where(root: Fragment): ExpandableSelectionBinding {
        val root2 = root.requireView()
        val id = R.id.position
        val findViewById = ViewBindings.findChildViewById<LoadingButton>(root2, id) ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(id)}")
        val id2 = R.id.rows
        val findViewById2 = ViewBindings.findChildViewById<RecyclerView>(root2, id2) ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(id2)}")
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(root2, R.id.dialog_toolbar) ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.dialog_toolbar)}")
        // The argument order follows the binding's constructor: root, button, list, toolbar.
        val expandableSelectionBinding = ExpandableSelectionBinding(root2 as RelativeLayout, findViewById, findViewById2, toolbar)
        return expandableSelectionBinding
    }

    companion object {
        /**
         * Shared instances for the two Unit-returning types, so callers need not allocate new
         * ones.
         */
        val noOpFactory = ViewBindingFactory(0)
        val noOpAltFactory = ViewBindingFactory(1)
    }
}
