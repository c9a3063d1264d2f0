package app.registration2

import android.os.Bundle
import app.analytics2.EntryPoint
import app.registration.InvalidEmail
import android.text.Selection
import android.text.Spannable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.auth.event.SignUpStartedEvent
import app.dispatch.ViewModelFactoryProvider
import app.dispatch4.SwitchFunction
import app.login3.RegistrationHost
import app.main.HomeCallbacks
import app.main.ProgressDialogController
import by.kirich1409.viewbindingdelegate.viewBinding
import di.AppComponent
import it.mivenia.android.core.R
import it.mivenia.android.core.databinding.RegistrationFragmentLayoutBinding
import kotlinx.coroutines.launch
import spans.PriceSpan
import spans.PriceStyle
import spans.PriceStyleSpan
import tracking.ScreenViewTracker
import ui.Activity2
import utils.ContextUtils

class RegistrationFragment :
    Fragment(R.layout.registration_fragment_layout),
    HomeCallbacks {
    /**
     * Shows and hides a progress dialog for onRefresh and onNavigate; the argument is passed
     * through unchanged.
     */
    private val delegate = ProgressDialogController(R.string.registration_progress_message)
    internal val binding by viewBinding(RegistrationFragmentLayoutBinding::bind)
    internal val viewModel: RegistrationViewModel by viewModels(
        factoryProducer = ViewModelFactoryProvider(29, this, SwitchFunction(this, 11)),
    )
    private val screenViewTracker: ScreenViewTracker by lazy(AppComponent::screenViewTracker)

    private var host: RegistrationHost? = null
    internal var adapter: StepPagerAdapter? = null

    /** The host activity's login events (the error dialog's OK cancels through it); null when the host is not a LoginListener. */
    val listener: app.login3.LoginListener?
        get() = activity as? app.login3.LoginListener

    override fun onRefresh() {
        delegate.onRefresh()
    }

    /** Hides the progress dialog, if shown. */
    internal fun hideProgress() {
        delegate.hideProgress()
    }

    override fun onNavigate(target: Activity2) {
        delegate.onNavigate(target)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the back callback is removed when the fragment is
        // destroyed; back always goes to the view model, never straight to the activity.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onBackPressed()
                }
            },
        )
        // Runs in onCreate, not onViewCreated, so the start event is tracked once per fragment
        // instance rather than on every view recreation.
        viewModel.tracker.track(SignUpStartedEvent(viewModel.entryPoint))
    }

    override fun onPause() {
        super.onPause()
        // clear any existing selection when this fragment is paused
        val text = binding.text.text
        // Setting the selection to offset 0 collapses any highlighted span; an empty text is
        // skipped since there is nothing to select.
        if (text is Spannable && text.isNotEmpty()) Selection.setSelection(text, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing the view lifecycle rather than the fragment's means a screen view is reported
        // each time the view is shown again.
        viewLifecycleOwner.lifecycle.addObserver(screenViewTracker)

        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding.toolbar)
            // Hides the default title so only the toolbar content set by the layout shows.
            supportActionBar?.setDisplayShowTitleEnabled(false)
            binding.toolbar.setNavigationOnClickListener { viewModel.onBackPressed() }
        }

        // follow page changes with the toolbar and the scroll view
        binding.viewPager.registerOnPageChangeCallback(
            PagerScrollListener(
                binding.viewPager,
                binding.toolbar,
                binding.scrollView,
            ),
        )
        // deactivate the swipe
        binding.viewPager.isUserInputEnabled = false

        // consent text with its styled, clickable part
        val label = getString(R.string.act_signup_start_label_newsletter)
        val linkLabel = getString(R.string.act_signup_start_label_tos)
        val context = requireContext()
        binding.text.text = TextUtils.concat(
            label,
            " ",
            buildSpannedString {
                color(ContextUtils.getColorFromAttr(context, R.attr.colorPrimary)) {
                    inSpans(
                        PriceSpan(
                            context,
                            PriceStyleSpan(context, PriceStyle.BOLD),
                            true,
                        ),
                    ) {
                        // The click span sits innermost so the tap area covers exactly the
                        // appended link label, under the colour and bold styling.
                        inSpans(
                            SpanClickHandler(
                                { viewModel.onTermsClicked() },
                                { viewModel.onPrivacyClicked() },
                            ),
                        ) {
                            append(linkLabel)
                        }
                    }
                }
            },
        )
        // Without LinkMovementMethod the click spans receive no touches.
        binding.text.movementMethod = LinkMovementMethod.getInstance()

        // Null when the activity is not a RegistrationHost; the screen then handles its events itself.
        host = activity as? RegistrationHost

        // observe changes on view model
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the current state is
            // applied again after the view comes back.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { state ->
                        // A step's rejected input keeps that step shown; the screen's other states
                        // (the server's refusal among them) are handled as the screen's events.
                        selectPage(if (state is InvalidEmail || state is InvalidUserInfo || state is InvalidPassword) viewModel.pageIndex.value else state.currentStep)
                        ViewEventEmitter(this@RegistrationFragment, 1).emit(state)
                    }
                }
                launch {
                    viewModel.routeFlow.collect { event -> host?.onRegistrationEvent(event) ?: ViewEventEmitter(this@RegistrationFragment, 0).emit(event) }
                }
            }
        }
    }

    private fun selectPage(page: Int) {
        val viewPager = binding.viewPager
        // The adapter is attached lazily on the first state, so the step list is read only after
        // the view model is in use.
        if (viewPager.adapter == null) {
            val steps = viewModel.availableSteps
            // The stored adapter survives view recreation; if it is already set but the new
            // ViewPager has none, it is reattached here.
            if (adapter == null) {
                val stepAdapter = StepPagerAdapter(this, steps)

                adapter = stepAdapter
                binding.viewPager.adapter = stepAdapter
            } else {
                viewPager.adapter = adapter
            }
            if (page != viewPager.currentItem) {
                viewPager.setCurrentItem(page, true)
            }
        } else {
            if (page != viewPager.currentItem) {
                viewPager.setCurrentItem(page, true)
            }
        }
    }

    companion object {
        /** The registration opened from [entryPoint], which is kept in the arguments. */
        @JvmStatic
        fun newInstance(entryPoint: EntryPoint?): RegistrationFragment =
            RegistrationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("entry_point", entryPoint)
                }
            }

        /** Shows the step page at index [page] of [fragment]'s pager. */
        internal fun updatePage(fragment: RegistrationFragment, page: Int) {
            fragment.selectPage(page)
        }
    }
}
