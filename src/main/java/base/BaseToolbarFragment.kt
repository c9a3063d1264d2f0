/*
 * Builds a form layout holding an app bar and a toolbar, installs the toolbar as the activity's
 * support action bar with a back arrow, and places the subclass's content view in the layout's
 * container. Subclasses supply the content through createContent and the title through getTitle.
 * onCreateView must run before the binding is read. animateValue runs a short float animation
 * whose updates go to an AnimationUpdateListener bound to this fragment.
 */
package base

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.animation.AnimationUpdateListener
import app.callbacks.BackPressClickListener
import app.delegate.LazyDelegate
import app.extensions.lazyResource
import app.theme.resolveColor
import app.ui.binding.FragmentFormBinding
import com.google.android.material.appbar.MaterialToolbar
import it.mivenia.android.R

abstract class BaseToolbarFragment : Fragment() {
    val resourceDelegate: LazyDelegate<Float> = lazyResource(this, R.dimen.resource_delegate)

    /** The raised elevation of the toolbar; the same value as [resourceDelegate]. */
    val viewDelegate: Lazy<Float>
        get() = resourceDelegate
    /**
     * Kept so that animateValue can check whether an earlier animation is still running.
     */
    private var animator: ValueAnimator? = null
    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentFormBinding
    var toolbar: MaterialToolbar? = null

    abstract fun createContent(inflater: LayoutInflater, container: ViewGroup): View

    abstract fun getTitle(): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_form, container, false)
        // Tracks the view looked up last, so the exception names the first required view that is
        // missing: appBarLayout if that is absent, otherwise toolbar.
        var missingId = R.id.appBarLayout
        val display = ViewBindings.findChildViewById<FrameLayout>(view, R.id.appBarLayout)
        if (display != null) {
            missingId = R.id.toolbar
            val mToolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
            if (mToolbar != null) {
                binding = FragmentFormBinding(view as LinearLayout, display, mToolbar, 15)
                val activity = requireActivity() as AppCompatActivity
                toolbar = (binding.toolbar as MaterialToolbar).apply {
                    title = this@BaseToolbarFragment.getTitle()
                    // The activity must be an AppCompatActivity, or the cast above throws.
                    activity.setSupportActionBar(this)
                    setNavigationIcon(R.drawable.ic_arrow_back_black)

                    // The back arrow's tint is resolved from the activity theme's colorOnSurface.
                    val baseActionBar = resolveColor(activity, R.attr.colorOnSurface)
                    setNavigationIconTint(baseActionBar)

                    setNavigationOnClickListener(BackPressClickListener(activity, 3))
                    activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                }

                (binding.container as FrameLayout).addView(createContent(inflater, binding.container as FrameLayout))
                return binding.root as LinearLayout
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun animateValue(start: Float, end: Float) {
        // Equal endpoints start nothing. A request made while the previous animation is still
        // running is ignored rather than restarting it, so calling animateValue(0f, 8f)
        // mid-animation has no effect.
        if (start != end) {
            val value = animator
            if (value == null || !value.isRunning) {
                animator = ValueAnimator.ofFloat(start, end).apply {
                    // Each run lasts 100 milliseconds.
                    duration = 100L
                    addUpdateListener(AnimationUpdateListener(this@BaseToolbarFragment, 4))
                }
                animator?.start()
            }
        }
    }
}
