/*
 * A function object with two kinds. Kind 0 only casts its argument to ViewBinding and returns
 * Unit. Every other kind treats its argument as a Fragment and searches its root view by ID to
 * assemble a PasswordRecoverFragmentBinding. The searches form a chain in which each found view
 * allows the next search. viewIndex always holds the ID searched last, so the first missing view
 * is the one named in the thrown NullPointerException.
 */
package app.search3

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.common.CommonUtils
import app.ui.binding.LinearTextBinding
import it.mivenia.android.core.databinding.PasswordRecoverFragmentBinding
import it.mivenia.android.core.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import it.mivenia.android.widget.FormTextInputEditText
import it.mivenia.android.widget.FormTextInputLayout

class ViewBindingFactory(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any {
        when (this.kind) {
            0 -> {
                (p as ViewBinding)
                return Unit
            }
        }
        // Each step overwrites this ID before its search. After a failed search it still names the
        // view that was not found.
        var viewIndex = R.id.view_binding_factory_view

        // requireView throws IllegalStateException when the fragment has no view, that is, before
        // onCreateView has returned one or after the view is destroyed.
        val fragment = p as Fragment
        val view = fragment.requireView()

        val button = CommonUtils.findViewInChildren(view, viewIndex) as MaterialButton?
        if (button != null) {
            viewIndex = R.id.et_email
            val text = CommonUtils.findViewInChildren(view, viewIndex) as FormTextInputEditText?
            if (text != null) {
                viewIndex = R.id.til_email
                val layout = CommonUtils.findViewInChildren(view, viewIndex) as FormTextInputLayout?
                if (layout != null) {
                    viewIndex = R.id.title
                    // The title, tv_title and parent views must all be present. The binding built
                    // below receives only the root, button, email field, email layout, bound stub
                    // and toolbar.
                    val formLayout =
                        CommonUtils.findViewInChildren(view, viewIndex) as LinearLayout?
                    if (formLayout != null) {
                        viewIndex = R.id.topEntityLayoutStub
                        val entityView = CommonUtils.findViewInChildren(view, viewIndex)
                        if (entityView != null) {
                            // The stub view is wrapped with LinearTextBinding.bind.
                            // PasswordRecoverFragment later reads its textView as
                            // binding.linearText.
                            val linearEntity = LinearTextBinding.bind(entityView)
                            viewIndex = R.id.tv_title
                            val textSet =
                                CommonUtils.findViewInChildren(view, viewIndex) as TextView?
                            if (textSet != null) {
                                viewIndex = R.id.parent
                                val scrollView =
                                    CommonUtils.findViewInChildren(view, viewIndex) as ScrollView?
                                if (scrollView != null) {
                                    viewIndex = R.id.toolbar
                                    val toolbar =
                                        CommonUtils.findViewInChildren(view, viewIndex) as MaterialToolbar?
                                    if (toolbar != null) {

                                        // The root view must be a ConstraintLayout. As an example,
                                        // if et_email is missing, the chain stops with viewIndex
                                        // equal to R.id.et_email, and the exception below names
                                        // that view.
                                        return PasswordRecoverFragmentBinding(
                                            view as ConstraintLayout,
                                            button,
                                            text,
                                            layout,
                                            linearEntity,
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

        // getResourceName returns the full name of the ID in the form package:type/entry, which
        // makes the message readable.
        val viewName = view.resources.getResourceName(viewIndex)
        throw NullPointerException("Missing required view with ID: ".plus(viewName))
    }

    companion object {
        /**
         * The shared kind 0 instance that PasswordRecoverFragment passes to
         * FragmentViewBindings.viewBinding.
         */
        val instance = ViewBindingFactory(0)
    }
}
