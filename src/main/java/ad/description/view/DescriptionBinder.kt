/*
 * A function object whose behavior is picked by kind. Kind 0 only type-checks a ViewBinding. Every
 * other kind takes a Fragment, looks up four views in its root view and returns a
 * DescriptionScreenBinding. Each missing view fails with a NullPointerException that names its
 * resource. A root view that is not a LinearLayout fails with a ClassCastException.
 */
package ad.description.view

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.common.CommonUtils
import app.ui.binding.DescriptionScreenBinding
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.appbar.MaterialToolbar
import it.mivenia.android.R

/**
 * Kind 0 only checks that its argument is a ViewBinding and returns Unit; any other kind binds
 * the description screen of a fragment.
 */
class DescriptionBinder(private val kind: Int) : Function1<Any?, Any?> {

    companion object {
        /**
         * A shared kind-0 instance, so callers need not build their own.
         */
        val noOp = DescriptionBinder(0)
    }

    override fun invoke(selector: Any?): Any? {
        return when (kind) {
            0 -> {
                // A non-ViewBinding argument throws ClassCastException here.
                selector as ViewBinding
                Unit
            }

            else -> {
                // Any nonzero kind, such as 1, lands here. An argument that is not a Fragment
                // throws ClassCastException.
                val fragment = selector as Fragment
                // requireView throws IllegalStateException when the fragment has no view yet or
                // its view is already destroyed. The binder must therefore run between view
                // creation and destruction.
                val rootView = fragment.requireView()
                val titleView = CommonUtils.findViewInChildren(
                    rootView,
                    R.id.description_binder_view
                ) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.description_binder_view))
                val scrollView = CommonUtils.findViewInChildren(
                    rootView,
                    R.id.description_binder_view_2
                ) as NestedScrollView?
                    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.description_binder_view_2))
                val toolbar = CommonUtils.findViewInChildren(
                    rootView,
                    R.id.description_binder_view_3
                ) as MaterialToolbar?
                    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.description_binder_view_3))
                val descriptionView = CommonUtils.findViewInChildren(
                    rootView,
                    R.id.description_binder_view_4
                ) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.description_binder_view_4))
                // The root view itself becomes the binding's root, with the four views in lookup
                // order.
                DescriptionScreenBinding(
                    rootView as LinearLayout, titleView, scrollView, toolbar,
                    descriptionView
                )
            }
        }
    }
}
