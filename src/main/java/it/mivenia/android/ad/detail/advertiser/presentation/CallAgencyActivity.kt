/*
 * Presents a CallAgencyFragment inside a bottom sheet over an overlay, and hands it the phone
 * list, ad info, advertiser info and entry point taken from the intent. init sets up the sheet
 * behavior and its state callback, and builds color animators for the overlay's entry fade and for
 * the toolbar's two looks. On first creation it also adds the fragment and starts the entry fade;
 * after recreation it only sets the status bar to the fade's end color. attachToolbar and
 * detachToolbar switch between the two toolbar animators, and the toolbarHooked flag makes each
 * switch run only on an actual change. finish turns off the window's closing transition.
 */
package it.mivenia.android.ad.detail.advertiser.presentation

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.analytics2.EntryPoint
import transitions.DismissEvent
import app.lifecycle.DelayedRunnable
import app.main.BaseBindingActivity
import app.ui.binding.CallAgencyBinding
import app.ui.controls.BackPressedHandler
import app.ui.controls.BottomSheetStateCallback
import app.ui.controls.CloseClickListener
import app.ui.controls.ColorAnimationListener
import app.ui.controls.SheetStateHolder
import logging.Logger
import app.advertiser.CallAgencyFragment
import analytics.events.AdvertiserInfo
import addetails.AdInfo
import it.mivenia.android.R
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone
import viewsupport.ExitAnimatorListener
import viewsupport.ToolbarAnimatorListener
import theming.ContextUtils
import colors.ColorUtils
import intents.IntentExtras
import intents.IntentListExtras
import sensor.BundleUtils

/**
 * Call agency activity, it shows the call agency fragment in a bottom sheet on top of the current screen.
 */
class CallAgencyActivity : BaseBindingActivity<CallAgencyBinding>() {
    /**
     * Supplies the binding to BaseBindingActivity; the overlay, bottomSheet and toolbar used below
     * all come from this layout.
     */
    override fun inflateBinding(inflater: LayoutInflater) = CallAgencyBinding.inflate(inflater)

    /**
     * Fixed at true, so init always puts a CloseClickListener on the overlay.
     */
    private val closeOnOutside = true
    /**
     * Copied into the behavior's isHideable in init; a hidden state is only reachable while this
     * is true.
     */
    private val hideable = true

    /**
     * -1 lets the behavior compute the peek height.
     */
    private val peekHeight = -1

    /**
     * Toolbar title.
     */
    private lateinit var title: String

    /**
     * Toolbar animator.
     */
    private lateinit var toolbarHookAnimator: ValueAnimator
    /**
     * Both animators are built once in init and reused, so starting one that is still running
     * restarts it from its first color.
     */
    private lateinit var toolbarDetachAnimator: ValueAnimator
    /**
     * Runs only when there is no saved state; a recreated activity skips it and jumps to its end
     * color instead.
     */
    private lateinit var enterAnimator: ValueAnimator

    /**
     * Keeps track of the status of an hooked toolbar (true) or a detached (false).
     */
    private var toolbarHooked = false

    /**
     * Bottom sheet behavior.
     */
    internal lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Bottom sheet callback.
     */
    private lateinit var bottomSheetCallback: BottomSheetStateCallback

    /**
     * The sheet callback set up in init; a back press takes it off the sheet before hiding it.
     */
    internal val defaultBottomSheetCallback: BottomSheetStateCallback
        get() = bottomSheetCallback

    /**
     * The callback a back press puts on the sheet in place of the default one, so the activity
     * closes once the sheet is hidden; null until then.
     */
    internal var hideBottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * Whether init has set up the bottom sheet; before that there is no sheet to hide.
     */
    internal val hasBottomSheet: Boolean
        get() = ::bottomSheetBehavior.isInitialized

    /**
     * Previously registered sheet callback, removed before the new one is added.
     */
    private var pendingSheetState: SheetStateHolder? = null

    /* -------------------------------------------------
     * Lifecycle.
     * ------------------------------------------------- */

    override fun init(savedInstanceState: Bundle?) {
        // The check is on a constant, so the listener is set on every init.
        if (closeOnOutside) {
            binding.overlay.setOnClickListener(CloseClickListener(this, 0))
        }

        // Set the bottom sheet view and its behavior.
        val bottomSheetView = binding.bottomSheet
        // BottomSheetBehavior.from needs the sheet view's layout params to carry a
        // BottomSheetBehavior, as under a CoordinatorLayout; otherwise it throws
        // IllegalArgumentException.
        with(BottomSheetBehavior.from<View>(bottomSheetView)) {
            isHideable = hideable
            peekHeight = this@CallAgencyActivity.peekHeight
            pendingSheetState?.let { getBottomSheetBehavior().removeBottomSheetCallback(it) }
            // The callback is kept in a field so defaultBottomSheetCallback can return the same
            // instance that was registered.
            bottomSheetCallback = BottomSheetStateCallback(this@CallAgencyActivity)
            addBottomSheetCallback(bottomSheetCallback)
            // Assigned last, so hasBottomSheet becomes true only once the behavior is configured
            // and its callback added.
            bottomSheetBehavior = this
        }

        // post queues the runnable on the view's message queue, so it runs after init returns
        // rather than during it.
        bottomSheetView.post(DelayedRunnable(this, 6))

        // Fades from transparent to cb800money_black100 over 200 ms; createExitAnimator uses the
        // same two colors in reverse.
        enterAnimator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            getColor(R.color.transparent),
            getColor(R.color.cb800money_black100),
        ).apply {
            duration = 200L
            addUpdateListener(
                ColorAnimationListener(
                    this@CallAgencyActivity,
                    2,
                ),
            )
        }

        /*
         * Toolbar as top bar of the bottom sheet.
         */
        toolbarHookAnimator = createToolbarAnimator(
            getColor(R.color.transparent),
            ColorUtils.getBackgroundColor(this),
            ContextUtils.tint(
                ContextUtils.getDrawableCompat(this, R.drawable.ic_icon_close),
                ContextUtils.resolveColorAttr(this, R.attr.ds_icon_close),
            ),
        )

        // Reverse of the hook animator: it goes from the background color back to transparent, and
        // its close icon is tinted with ds_icon instead of ds_icon_close.
        toolbarDetachAnimator = createToolbarAnimator(
            ColorUtils.getBackgroundColor(this),
            getColor(R.color.transparent),
            ContextUtils.tint(
                ContextUtils.getDrawableCompat(this, R.drawable.ic_icon_close),
                ContextUtils.resolveColorAttr(this, R.attr.ds_icon),
            ),
        )

        // On recreation the fragment manager restores the fragment added earlier, so adding
        // another here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                // Fade in and out when the fragment is added or removed; the two zeros give no
                // animation for back-stack pops.
                setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0)
                // API 34 and up use the typed getter, older releases the deprecated one; either
                // can return null, which the bundle below turns into an empty list.
                val phoneList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    IntentListExtras.getParcelableArrayListExtra(intent, "CallAgencyActivity.EXTRA_PHONE_LIST", Phone::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableArrayListExtra<Phone>("CallAgencyActivity.EXTRA_PHONE_LIST")
                }
                // adInfo and entryPoint may be null and are passed on as they are.
                val adInfo = IntentExtras.getParcelableExtra(intent, "CallAgencyActivity.EXTRA_AD_INFO", AdInfo::class.java)
                // The non-null assertion means an intent without EXTRA_ADVERTISER_INFO throws
                // NullPointerException on first creation.
                val advertiserInfo =
                    IntentExtras.getParcelableExtra(intent, "CallAgencyActivity.EXTRA_ADVERTISER_INFO", AdvertiserInfo::class.java)!!
                val entryPoint = IntentExtras.getParcelableExtra(intent, "CallAgencyActivity.ENTRY_POINT", EntryPoint::class.java)
                // The fragment's arguments reuse the intent's extra keys, so it reads each value
                // under the same name.
                add(
                    R.id.contentFrame,
                    CallAgencyFragment().apply {
                        arguments = BundleUtils.bundleOf(
                            "CallAgencyActivity.EXTRA_PHONE_LIST" to (phoneList ?: ArrayList()),
                            "CallAgencyActivity.EXTRA_AD_INFO" to adInfo,
                            "CallAgencyActivity.EXTRA_ADVERTISER_INFO" to advertiserInfo,
                            "CallAgencyActivity.ENTRY_POINT" to entryPoint,
                        )
                    },
                    "BottomSheetActivity.Tag",
                )
                // commit schedules the transaction; the fragment is added on a later pass of the
                // main thread, not by the time this returns.
                commit()
            }

            // Start the enter animator.
            enterAnimator.start()
        } else {
            // Matches the color enterAnimator ends on, so a restored screen looks the same as one
            // whose fade has finished.
            val statusBarColor = getColor(R.color.cb800money_black100)
            window?.statusBarColor = statusBarColor
        }

        // Add the onBackPressedCallback.
        onBackPressedDispatcher.addCallback(
            this@CallAgencyActivity,
            BackPressedHandler(this@CallAgencyActivity, 0),
        )
    }

    /**
     * Get the bottom sheet behavior.
     */
    fun getBottomSheetBehavior() = bottomSheetBehavior

    /**
     * Resets the toolbar each time it runs: title, action bar, a navigation click that closes, and
     * the detached state.
     */
    override fun setupObservers() {
        title = getString(R.string.ad_toolbar_call_agency)

        // Since the flag is false here, the detachToolbar call below returns without starting the
        // detach animator.
        toolbarHooked = false
        with(binding.toolbar) {
            // The value is in pixels, not dp.
            elevation = 8f
            setTitle(this@CallAgencyActivity.title)
            setSupportActionBar(this)
            setNavigationOnClickListener(CloseClickListener(this@CallAgencyActivity, 1))
        }
        detachToolbar()
    }

    /**
     * super.finish runs first; the closing transition is then disabled, on API 34 and up through
     * DismissEvent and on older releases through overridePendingTransition(0, 0).
     */
    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            DismissEvent.disableClosingAnimation(this)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0)
        }
    }

    /* -------------------------------------------------
     * Utils.
     * ------------------------------------------------- */

    fun closeSheet() {
        // If finishAfterTransition throws IllegalStateException or NullPointerException, the
        // message is logged and the call is made once more outside the try; any other exception is
        // dropped.
        try {
            finishAfterTransition()
        } catch (e: Exception) {
            if (e is IllegalStateException || e is NullPointerException) {
                Logger.warn("BottomSheetActivity.Tag", e.message)
                finishAfterTransition()
            }
        }
    }

    /**
     * Disable top bar.
     */
    fun detachToolbar() {
        // Flipping the flag before starting the animator means repeated calls start the detach
        // animator at most once per attach.
        if (toolbarHooked) {
            toolbarHooked = false
            toolbarDetachAnimator.start()
            binding.toolbar.setTitleTextColor(ContextUtils.resolveColorAttr(this, R.attr.ds_icon))
        }
    }

    /**
     * Enable top bar making it sticky to the bottom sheet.
     */
    fun attachToolbar() {
        // Like detachToolbar, this acts only on a change, here from detached to hooked.
        if (!toolbarHooked) {
            toolbarHooked = true
            toolbarHookAnimator.start()
            binding.toolbar.setTitleTextColor(ContextUtils.resolveColorAttr(this, R.attr.ds_constant_white))
        }
    }

    /**
     * Create the animation to show animated top bar.
     */
    private fun createToolbarAnimator(
        fromColor: Int,
        targetColor: Int,
        icon: Drawable?,
    ): ValueAnimator =
        ValueAnimator.ofObject(ArgbEvaluator(), fromColor, targetColor).apply {
            // Toolbar changes run in 100 ms with deceleration, half the 200 ms of the overlay
            // fades.
            duration = 100L
            interpolator = DecelerateInterpolator()
            addUpdateListener(
                ColorAnimationListener(
                    this@CallAgencyActivity,
                    0,
                ),
            )
            // The icon given here is the tinted close drawable chosen when the animator was built,
            // so hook and detach each carry their own tint.
            addListener(ToolbarAnimatorListener(2, this@CallAgencyActivity, icon))
        }

    /**
     * Create an animator to hide a bottom sheet.
     */
    fun createExitAnimator(atBottom: Boolean): ValueAnimator =
        ValueAnimator.ofObject(
            ArgbEvaluator(),
            getColor(R.color.cb800money_black100),
            getColor(R.color.transparent),
        ).apply {
            // Fades the overlay from cb800money_black100 back to transparent, the reverse of
            // enterAnimator.
            duration = 200L
            addUpdateListener(
                ColorAnimationListener(
                    this@CallAgencyActivity,
                    1,
                ),
            )
            // Only when atBottom is true does the animator get an ExitAnimatorListener; otherwise
            // only the colors change.
            if (atBottom) {
                addListener(ExitAnimatorListener(this@CallAgencyActivity, 4))
            }
        }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
