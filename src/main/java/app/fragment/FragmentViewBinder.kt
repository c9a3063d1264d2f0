/*
 * Builds the messages screen's view binding from a fragment's view, or, with id 0, does nothing
 * and returns Unit. The binding path looks up the optional empty-state block and the required list
 * container and toolbar. Each required view that is absent ends in a NullPointerException naming
 * that view's resource. An empty-state block that is present must hold all six of its children.
 * The root container may be absent and is then passed on as null.
 */
package app.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import app.databinding.FragmentMessagesBinding
import app.ui.binding.LinearKindBinding
import com.google.android.material.appbar.MaterialToolbar
import it.mivenia.android.R

/**
 * id selects the behaviour: 0 is the no-op and any other value binds. Taking and returning Any
 * lets one type fill both roles.
 */
class FragmentViewBinder(private val id: Int) : Function1<Any, Any> {
    override fun invoke(view: Any): Any {
        return when (this.id) {
            // nothing to release when the binding goes away
            0 -> Unit
            else -> {
                // requireView throws IllegalStateException while the fragment has no view, so
                // binding works only once the view exists.
                val root = (view as Fragment).requireView()
                val emptyView = ViewBindings.findChildViewById<View>(root, R.id.empty_view)
                val emptyBinding: LinearKindBinding?
                if (emptyView != null) {
                    // missingId moves forward with each check that passes, so when the chain stops
                    // it names the first absent child. For example, a present icon with no side
                    // image leaves it at empty_view_side_image.
                    var missingId = R.id.empty_view_icon
                    var bound: LinearKindBinding? = null
                    if (ViewBindings.findChildViewById<ImageView>(emptyView, R.id.empty_view_icon) != null) {
                        missingId = R.id.empty_view_side_image
                        if (ViewBindings.findChildViewById<ImageView>(emptyView, R.id.empty_view_side_image) != null) {
                            missingId = R.id.empty_view_spacer_top
                            if (ViewBindings.findChildViewById<View>(emptyView, R.id.empty_view_spacer_top) != null) {
                                missingId = R.id.empty_view_spacer_bottom
                                if (ViewBindings.findChildViewById<View>(emptyView, R.id.empty_view_spacer_bottom) != null) {
                                    missingId = R.id.empty_view_headline
                                    if (ViewBindings.findChildViewById<TextView>(emptyView, R.id.empty_view_headline) != null) {
                                        missingId = R.id.empty_view_headline_2
                                        if (ViewBindings.findChildViewById<TextView>(emptyView, R.id.empty_view_headline_2) != null) {
                                            bound = LinearKindBinding(emptyView as LinearLayout, 5)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // bound is still null only when one of the child checks failed.
                    if (bound == null) {
                        val resourceName = emptyView.resources.getResourceName(missingId)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                    emptyBinding = bound
                } else {
                    emptyBinding = null
                }
                ViewBindings.findChildViewById<View>(root, R.id.loading_view)
                val rootContainer = ViewBindings.findChildViewById<FrameLayout>(root, R.id.root_container)
                val detailContainer = ViewBindings.findChildViewById<FragmentContainerView>(root, R.id.detail_fragment_container)
                // Uses the same scheme for the required views: the list container first, then the
                // toolbar.
                var missingId = R.id.list_fragment_container
                if (ViewBindings.findChildViewById<FragmentContainerView>(root, R.id.list_fragment_container) != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(root, R.id.toolbar)
                    if (toolbar != null) {
                        // The list container is checked but not stored in the binding.
                        // rootContainer may be null here.
                        return FragmentMessagesBinding(root, emptyBinding, rootContainer, toolbar)
                    }
                }
                val resourceName = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    companion object {
        /**
         * The id-0 instance, whose invoke ignores its argument and returns Unit.
         */
        val NO_OP = FragmentViewBinder(0)
    }
}
