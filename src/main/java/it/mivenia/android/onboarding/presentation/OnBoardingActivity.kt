/*
 * Hosts a paged onboarding flow whose page is chosen by the view model rather than by swipes. The
 * pager's adapter is set once in onCreate, and a coroutine then moves the pager to each page that
 * currentPage emits. A separate collector started from setupObservers runs for the life of the
 * activity's coroutine scope. Home callbacks are forwarded to a progress-dialog controller, and
 * back presses are swallowed so the flow cannot be left that way.
 */
package it.mivenia.android.onboarding.presentation

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import app.main.BaseBindingActivity
import app.main.HomeCallbacks
import app.main.ProgressDialogController
import app.onboarding.pager.OnBoardingPagerHandler
import base.lazyViewModel
import bindings.ActivityOnBoardingBinding
import components.UiComponent
import kotlinx.coroutines.launch
import navigation.Activity2
import app.dispatch.ActivityTransitions
import app.dispatch.OnBoardingAdapter
import app.dispatch.OnBoardingLifecycleCollector
import app.dispatch.OnBoardingViewModel
import tracking.OnBoardingEvent

/**
 * Implements HomeCallbacks only by delegating each call to progressController.
 */
class OnBoardingActivity : BaseBindingActivity<ActivityOnBoardingBinding>(),HomeCallbacks {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    lateinit var  uiComponent: UiComponent
    /**
     * Built with a null argument; it receives every onRefresh and onNavigate call made on this
     * activity.
     */
    private val progressController = ProgressDialogController(null)
    override fun onRefresh() {
        progressController.onRefresh()
    }

    override fun onNavigate(navigation: Activity2) {
        progressController.onNavigate(navigation)
    }

    private val adapter = OnBoardingAdapter(this)

    /** Drives the pager; built once, from the first pager state the view model emits. */
    var pagerHandler: OnBoardingPagerHandler? = null
    internal val viewModel: OnBoardingViewModel by lazyViewModel { OnBoardingViewModel(application) }

    /**
     * Empty: all setup happens in onCreate and setupObservers.
     */
    override fun init(savedInstanceState: Bundle?) {}

    override fun setupObservers() {
        // Runs in lifecycleScope, so the collector is cancelled when the activity is destroyed.
        lifecycleScope.launch { OnBoardingLifecycleCollector(this@OnBoardingActivity).run() }
    }

    override fun inflateBinding(inflater: LayoutInflater) =
        ActivityOnBoardingBinding.inflate(inflater)

    /**
     * Overridden without calling super, so the system back press does nothing on this screen.
     */
    override fun onBackPressed() {}

    /**
     * Android calls this only for configuration changes the activity handles itself; each one sets
     * the view model's isSkipped flag.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        viewModel.isSkipped.value = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding as ActivityOnBoardingBinding).viewPager.apply {
            adapter =this@OnBoardingActivity.adapter
            // Swiping is disabled, so the page only changes when currentPage emits.
            isUserInputEnabled = false
        }
        lifecycleScope.launch {
            // Each emitted index becomes the pager's current item; the same value emitted twice
            // leaves the pager where it is.
            viewModel.currentPage.collect { page ->
                (binding as ActivityOnBoardingBinding).viewPager.currentItem = page
            }
        }

        // Reported after the page collector is launched, once per onCreate, so recreating the
        // activity reports it again.
        viewModel.onEvent(OnBoardingEvent.Shown)

        // Below API 34 the deprecated call with 0, 0 turns off the open animation; from API 34 the
        // transition is left to ActivityTransitions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0)
        } else {
            ActivityTransitions.overrideOnBoardingTransition(this)
        }
    }
}
