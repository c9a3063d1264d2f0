package ad.description.view

import bundles.ArgumentBundle
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.common.CommonUtils
import app.ui.binding.DescriptionScreenBinding
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.appbar.MaterialToolbar

/**
 * Kind 0 only checks that its argument is an ArgumentBundle and returns Unit; any other kind binds
 * the description screen of a fragment.
 */
class DescriptionBinder(private val kind: Int) : Function1<Any?, Any?> {

    companion object {
        /**
         * Shared instance with kind 0.
         */
        val noOp = DescriptionBinder(0)
    }

    override fun invoke(selector: Any?): Any? {
        return when (kind) {
            0 -> {
                // A non-ArgumentBundle argument throws ClassCastException here.
                selector as ArgumentBundle
                Unit
            }

            else -> {
                val fragment = selector as Fragment
                // requireView throws IllegalStateException when the fragment has no view yet, so
                // this may only run once the view has been created.
                val rootView = fragment.requireView()
                val titleView = CommonUtils.findViewInChildren(
                    rootView,
                    2131427989
                ) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131427989))
                val scrollView = CommonUtils.findViewInChildren(
                    rootView,
                    2131427990
                ) as NestedScrollView?
                    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131427990))
                val toolbar = CommonUtils.findViewInChildren(
                    rootView,
                    2131427991
                ) as MaterialToolbar?
                    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131427991))
                val descriptionView = CommonUtils.findViewInChildren(
                    rootView,
                    2131427998
                ) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131427998))
                DescriptionScreenBinding(
                    rootView as LinearLayout, titleView, scrollView, toolbar,
                    descriptionView
                )
            }
        }
    }
}
