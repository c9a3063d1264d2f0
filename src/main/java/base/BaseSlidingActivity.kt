package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import app.lifecycle.DelayedRunnable
import app.main.BaseBindingActivity
import app.res.StyleableAttrs
import app.ui.binding.FragmentContainerBinding
import it.mivenia.android.R

abstract class BaseSlidingActivity : BaseBindingActivity<ViewBinding>() {

    final override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        // Inflate the layout and wrap its root container in the binding
        val view = inflater.inflate(R.layout.activity_base_sliding, null, false) ?: throw NullPointerException("rootView")
        val rootView = view as FragmentContainerView
        return FragmentContainerBinding(rootView, 2)
    }

    final override fun setupObservers() {
        // Do nothing here if there are no observers to set up
    }

    override fun init(savedInstanceState: Bundle?) {
        // Only on a fresh start; after recreation the fragment manager restores the fragment, so
        // adding it again would duplicate it.
        if (savedInstanceState == null) {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()

            // Add the fragment to the transaction
            fragmentTransaction.add(R.id.container, createContentFragment(), "SlidingActivity")
            fragmentTransaction.commit()
        }
    }

    final override fun onBackPressed() {
        // Super call runs on the UI thread
        runOnUiThread(DelayedRunnable(this, 15))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before super.onCreate, which installs the content.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        val typedArray = obtainStyledAttributes(StyleableAttrs.THEME_ATTRS)
        // The theme must set the sliding transition attribute; a missing attribute counts as false
        // and fails fast.
        val oops = !typedArray.getBoolean(19, false)
        // Recycled before any throw so the typed array is always released.
        typedArray.recycle()
        if (oops) {
            throw IllegalStateException("Activity must use a theme with sliding window transition")
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Lets the posted runnable reach the base back handling, which the final override would
     * otherwise block.
     */
    private fun superOnBackPressed() {
        super.onBackPressed()
    }

    // Declare abstract methods to be implemented by subclasses
    abstract fun createContentFragment(): Fragment

    companion object {
        @JvmStatic
        fun invokeSuperOnBackPressed(activity: BaseSlidingActivity) = activity.superOnBackPressed()
    }
}
