/*
 * Shows a rating dialog built by newInstance, which stores an EntryPoint in the arguments.
 * onCreateView makes the window background transparent, disables cancel-on-outside-touch and
 * inflates the layout. onViewCreated then reads the entry point, logs a source event, routes all
 * four buttons to onClick, and collects the view model's state while the view is STARTED. Each
 * click logs an analytics event and sets one State flag to true and then back to false. Every
 * button except "not now" also persists the don't-show-again preference.
 */
package ad

import app.analytics2.AnalyticsManager
import app.analytics2.EntryPoint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.ui.binding.RaterDialogBinding
import it.mivenia.android.R
import callback.ResultCallback
import compat.BundleParcelables
import app.note.MultiResultContract
import delegate.FragmentViewBindings
import app.dispatch.ViewStateCollector
import analytics.event.BadButtonReviewModalEvent
import analytics.event.CloseButtonReviewModalEvent
import analytics.event.GoodButtonReviewModalEvent
import analytics.event.NotNowButtonReviewModalEvent
import analytics.event.ReviewSourceHolder
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import rater.AppRaterPreferences
import repository.AdRepository

public class RaterDialogFragment : BaseRaterDialogFragment(), View.OnClickListener {
    /**
     * Built by BindingFactory mode 1 from the fragment's view, so reading it throws if any rater
     * view is missing; BindingFactory.noOp is supplied as the second callback.
     */
    private val binding: RaterDialogBinding by FragmentViewBindings.viewBinding(this, BindingFactory(1), BindingFactory.noOp)
    private val viewModel: RaterViewModel by viewModels {
        // The listener list is empty, so the cast loop in markDontShowAgain has nothing to check.
        viewModelFactory { initializer { RaterViewModel(AdRepository(AppRaterPreferences(requireContext().applicationContext)), emptyList()) } }
    }
    /**
     * Stays null until onViewCreated reads the arguments, and null if no entry point was stored;
     * the click events are built with whatever value it holds.
     */
    var entryPoint: EntryPoint? = null
    /**
     * AndroidX requires activity result registration before the fragment is created, which a
     * property initializer satisfies.
     */
    internal val resultLauncher =
            registerForActivityResult(
            MultiResultContract(27),
            ResultCallback(this, 17))

    public override fun onClick(view: View?) {
        // The IDs match BindingFactory's lookups: binding_factory_view is the good rating, _3 the
        // bad rating, _2 cancel and binding_factory_int close.
        when (view?.id) {
            R.id.binding_factory_view -> {
                AnalyticsManager.trackEvent(GoodButtonReviewModalEvent(entryPoint))
                // The flag is true only while markDontShowAgain writes the preference and is reset
                // immediately afterwards.
                viewModel.state.update { it.copy(shouldNeverShowAgain = true) }
                viewModel.markDontShowAgain()
                viewModel.state.update { it.copy(shouldNeverShowAgain = false) }
            }
            R.id.binding_factory_view_3 -> {
                AnalyticsManager.trackEvent(BadButtonReviewModalEvent(entryPoint))
                viewModel.state.update { it.copy(doNotLikeApp = true) }
                viewModel.markDontShowAgain()
                viewModel.state.update { it.copy(doNotLikeApp = false) }
            }
            R.id.binding_factory_view_2 -> {
                // This branch uses a shared event instance without the entry point and calls
                // remindLater instead of markDontShowAgain, so the prompt is not permanently
                // disabled.
                AnalyticsManager.trackEvent(NotNowButtonReviewModalEvent.instance)
                viewModel.preferences.remindLater()
                viewModel.state.update { it.copy(shouldShowLater = true) }
                viewModel.state.update { it.copy(shouldShowLater = false) }
            }
            R.id.binding_factory_int -> {
                AnalyticsManager.trackEvent(CloseButtonReviewModalEvent(entryPoint))
                viewModel.state.update { it.copy(shouldClose = true) }
                viewModel.markDontShowAgain()
                viewModel.state.update { it.copy(shouldClose = false) }
            }
        }
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // dialog is null when the fragment is not shown as a dialog, and the whole window setup is
        // then skipped.
        val dlg: android.app.Dialog? = dialog
        if (dlg != null) {
            val window: android.view.Window? = dlg.getWindow()
            if (window != null) {
                val decorView: View? = window.getDecorView()
                if (decorView != null) {
                    val background: Drawable? = decorView.getBackground()
                    if (background != null) {
                        // Alpha 0 hides the decor view's background, leaving only the inflated
                        // layout visible.
                        background.setAlpha(0)
                    }
                }
            }
            dlg.setCanceledOnTouchOutside(false)
        }
        // With a non-null container, the two-argument inflate attaches the layout to container and
        // returns container.
        return inflater.inflate(R.layout.rater_dialog, container)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: Bundle? = getArguments()
        // Missing arguments, or a bundle without the key, both leave entryPoint null.
        entryPoint = (if (args != null) BundleParcelables.readParcelable(args, REVIEW_ENTRY_POINT_ARG, EntryPoint::class.java) else null as EntryPoint?)
        AnalyticsManager.trackEvent(ReviewSourceHolder(entryPoint))
        // All four buttons share this listener, and onClick tells them apart by view ID.
        binding.btnCancel.setOnClickListener(this)
        binding.btnBadRating.setOnClickListener(this)
        binding.btnGoodRating.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)
        // repeatOnLifecycle cancels the collection when the view drops below STARTED and restarts
        // it on return, so no state is collected while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.stateFlow.collect(ViewStateCollector(this@RaterDialogFragment, 23))
                }
            }
        }
    }

    public companion object {
        /**
         * newInstance writes the entry point under this key, and onViewCreated reads it back with
         * the same key.
         */
        public const val REVIEW_ENTRY_POINT_ARG: String = "AgencyMapActivity.EntryPoint"

        /** A rating dialog that reports its events with [entryPoint]. */
        @JvmStatic
        public fun newInstance(entryPoint: EntryPoint): RaterDialogFragment = RaterDialogFragment().apply {
            arguments = android.os.Bundle().apply { putParcelable(REVIEW_ENTRY_POINT_ARG, entryPoint) }
        }
    }
}
