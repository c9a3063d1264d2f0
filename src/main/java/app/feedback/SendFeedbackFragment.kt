/*
 * Hosts the send-feedback screen: it builds the form and wires watchers and listeners that push
 * input into SendFeedbackViewModel, and it submits through sendFeedback. Edits flow from
 * FormTextWatcher and the reason radio group into view model state. sendFeedback reads that state
 * back, sets three error flags, and launches the send only when all three are false. The view
 * model and result launcher are set up in the constructor, watchers are attached in onViewCreated
 * and detached in onDestroyView, and without a network a non-cancelable alert replaces the send.
 */
package app.feedback

import ad.detail.AdDetailClickListener
import agency.map.HiltFragment
import analytics.event.SendFeedbackEvent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.advertiser.FormFieldCallback
import app.analytics2.EntryPoint
import app.chip.ChipCheckedListener
import app.di.ListingModule
import app.di.ListingProvider
import app.fragment.FragmentLambdaWrapper
import app.handlers.FeatureMapper
import k.TaggedDispatcher
import app.help.HelpReason
import app.help.HelpRequestReason
import app.help.IncorrectDataReason
import app.help.OtherReason
import app.help.PrivacyConsentState
import app.help.TechnicalIssueReason
import app.helpers.ViewBindingDelegate
import app.home.HomeViewModelProvider
import app.logging2.Logger3
import app.main.HomeCallbacks
import app.main.ProgressDialogController
import app.map.input.DeferredAction
import app.map.ui.FactoryLambda
import app.registration2.DispatchLambda
import app.ui.binding.SendFeedbackFragmentBinding
import app.util3.AppUtils
import appcompat.AlertParams
import bindings.viewBinding
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import app.note.MultiResultContract
import dialog.AlertBuilder
import energy.view.ScrollListener
import it.mivenia.android.R
import it.mivenia.android.webview.presentation.WebViewSlidingActivity
import it.mivenia.android.widget.ImmoCheckBox
import keyboard.hideKeyboard
import kotlinx.coroutines.launch
import legal.ComponentHost
import navigation.startActivitySafely
import network.isNetworkAvailable
import profile.DismissListener
import results.SingleMapper
import tracking.ScreenViewTracker
import validation.isValidEmail

class SendFeedbackFragment(
    private val dispatcher: TaggedDispatcher,
    private val featureMapper: FeatureMapper,
) : HiltFragment(2), ComponentHost, HomeCallbacks {

    /**
     * Shared by onRefresh and onNavigate, which forward straight to it.
     */
    private val progressController = ProgressDialogController(R.string.report_user_progress_message)
    /**
     * Created on first use in onViewCreated and then reused, so every new view lifecycle observes
     * the same tracker.
     */
    private val screenTracker = lazy(DeferredAction(SendFeedbackEvent, 25))
    private val bindingDelegate: ViewBindingDelegate<SendFeedbackFragmentBinding> =
        viewBinding(SendFeedbackBindingInflater(1), SendFeedbackBindingInflater.INSTANCE)
    internal val binding by bindingDelegate
    private val viewModelDelegate: kotlin.Lazy<SendFeedbackViewModel>
    internal val resultLauncher: ActivityResultLauncher<*>
    /**
     * Set in onViewCreated and kept so onDestroyView can detach the exact instances it added.
     */
    private var emailWatcher: FormTextWatcher? = null
    private var descriptionWatcher: FormTextWatcher? = null
    var listingModule: ListingModule? = null
    var listingProvider: ListingProvider? = null

    init {
        val extrasSource = FragmentLambdaWrapper(this, 5)
        val ownerProducer = FactoryLambda(this, 2)
        // Resolved without locking, so it must only be read from one thread.
        val owner = lazy(LazyThreadSafetyMode.NONE, FactoryLambda(ownerProducer, 3))
        // The view model itself is built on the first read of viewModel, not here.
        viewModelDelegate = ViewModelLazy(
            SendFeedbackViewModel::class,
            HomeViewModelProvider(owner, 7),
            DispatchLambda(20, this, owner) as () -> androidx.lifecycle.ViewModelProvider.Factory,
            DispatchLambda(19, extrasSource, owner) as () -> androidx.lifecycle.viewmodel.CreationExtras,
        )
        // Registering in the constructor keeps this call ahead of the fragment's creation, which
        // registerForActivityResult requires.
        resultLauncher = registerForActivityResult(MultiResultContract(21), SingleMapper(this, 18))
    }

    /**
     * Each read goes through the lazy delegate, so the first call creates or fetches the view
     * model.
     */
    val viewModel: SendFeedbackViewModel
        get() = viewModelDelegate.value

    override fun openPrivacyPolicy() {
        val context = requireContext()
        startActivitySafely(WebViewSlidingActivity.createSupportIntent(context))
    }

    override fun onRefresh() {
        progressController.onRefresh()
    }

    override fun onNavigate(activity: ComponentActivity) {
        progressController.onNavigate(activity)
    }

    override fun openTermsOfUse() {
        val context = requireContext()
        startActivitySafely(WebViewSlidingActivity.createCheckoutIntent(context))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val viewModel = viewModel
        // Runs in viewModelScope, so the check outlives view recreation and stops only when the
        // view model is cleared.
        viewModel.viewModelScope.launch(block = ConsentCheckLambda(viewModel))
    }

    override fun onDestroyView() {
        // Detaches the two watchers attached in onViewCreated while the binding is still used,
        // before super runs.
        binding.descriptionInput.removeTextChangedListener(descriptionWatcher)
        binding.emailInput.removeTextChangedListener(emailWatcher)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The tracker observes only this view's lifecycle, so its callbacks follow the view rather
        // than the fragment.
        val tracker = screenTracker.value as ScreenViewTracker
        viewLifecycleOwner.lifecycle.addObserver(tracker)

        val activity = activity
        if (activity != null) {
            // The menu provider is tied to the view lifecycle, so it is removed
            // automatically when the view is destroyed.
            activity.addMenuProvider(FeedbackMenuProvider(this), viewLifecycleOwner)
        }

        val toolbar = binding.toolbar
        // Throws if the host activity is not an AppCompatActivity.
        val appCompatActivity = requireActivity() as AppCompatActivity
        appCompatActivity.setSupportActionBar(toolbar)
        val dimension = toolbar.resources.getDimension(R.dimen.resource_delegate)
        binding.scrollView.setOnScrollChangeListener(
            ScrollListener(toolbar, dimension, 1)
        )
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener(FeedbackClickListener(this, 3))

        val feedbackTypeGroup = binding.feedbackTypeGroup
        // Buttons are added in this array order, which sets their order in the group.
        val reasons = arrayOf<HelpReason>(TechnicalIssueReason.instance, HelpRequestReason.instance, IncorrectDataReason.instance, OtherReason.instance)
        for (reason in reasons) {
            // Each button gets a fresh id, and its reason is stored under that id in the group's
            // textViews.
            val generateViewId = View.generateViewId()
            feedbackTypeGroup.textViews.put(generateViewId, reason)
            // The radio button's own style (clickable, as a radio button is).
            val button = MaterialRadioButton(feedbackTypeGroup.context, null, R.attr.radioButtonStyle)
            button.id = generateViewId
            button.text = button.context.getString(reason.titleRes)
            // -2 is WRAP_CONTENT for both width and height.
            val params = RadioGroup.LayoutParams(-2, -2)
            val spacing = feedbackTypeGroup.spacingPx
            // The same spacing serves as the top margin and as the left and right padding.
            params.setMargins(0, spacing, 0, 0)
            button.layoutParams = params
            button.setPadding(spacing, 0, spacing, 0)
            feedbackTypeGroup.addView(button)

            // This reason starts out selected
            if (reason.titleRes == R.string.help_reason_technical_issue) {
                feedbackTypeGroup.check(generateViewId)
            }
        }
        // Attached only after the loop, so the default check above is made before this listener
        // exists; later checks reach the view model's updateFeedback.
        feedbackTypeGroup.onRadioTextCheckedChangeListener = (
            FormFieldCallback(1, viewModel, SendFeedbackViewModel::class.java, "updateFeedback", "updateFeedback(Lit/mivenia/android/feedback/presentation/model/FeedbackTextData;)V", 0, 7)
        )

        binding.button.setOnClickListener(FeedbackClickListener(this, 1))
        val form = binding.form
        // These casts throw if the form's fields are not a MaterialButton and an ImmoCheckBox.
        val formButton = form.formFirstField as MaterialButton
        formButton.text = getString(R.string.feedback_send)
        val checkedListener = ChipCheckedListener(this, 4)
        (form.formSecondField as ImmoCheckBox).setOnCheckedChangeListener(checkedListener)
        formButton.setOnClickListener(FeedbackClickListener(this, 2))

        val descriptionInput = binding.descriptionInput
        // Variant 1 routes edits to the description state; variant 0 below routes them to the
        // email.
        val descriptionWatcher = FormTextWatcher(this, 1)
        descriptionInput.addTextChangedListener(descriptionWatcher)
        this.descriptionWatcher = descriptionWatcher

        val emailInput = binding.emailInput
        val emailWatcher = FormTextWatcher(this, 0)
        emailInput.addTextChangedListener(emailWatcher)
        this.emailWatcher = emailWatcher

        T1_2.u(binding.form.formSecondField as ImmoCheckBox, this)
        // The view owner's lifecycleScope cancels this coroutine when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = LifecycleLaunchLambda(this))
    }

    /**
     * Entry point for submitting, reached from the toolbar's send action. It hides the keyboard
     * first, then either validates and sends or shows an offline alert.
     */
    fun sendFeedback() {
        val activity = requireActivity()
        hideKeyboard(activity)
        val context = requireContext()

        // Without a network nothing is validated; the else branch only shows a dialog.
        if (isNetworkAvailable(context)) {
            val viewModel = viewModel
            // getBoolean yields false when the key is absent, and the elvis covers missing
            // arguments.
            val fromAppRater = arguments?.getBoolean("ARG_FROM_APP_RATER") ?: false
            val entryPointArguments = arguments
            // The entry point stays null when the fragment has no arguments and is passed to the
            // send coroutine as is.
            val entryPoint = if (entryPointArguments != null) {
                AppUtils.readParcelable(entryPointArguments, "entry_point", EntryPoint::class.java) as EntryPoint?
            } else {
                null
            }
            // The cast assumes the email state holds a non-null String, which is what the watcher
            // stores after trimming.
            val email = viewModel.emailState.value as String
            // True means an error. An empty string short-circuits before isValidEmail, so "" gives
            // true without any validation.
            val emailError = email.length == 0 || !isValidEmail(email)
            viewModel.emailEdited.value = emailError
            // The description is not trimmed, so "   " has length 3 and passes, while "" sets the
            // flag.
            val descriptionError = (viewModel.descriptionState.value as CharSequence).length == 0
            viewModel.descriptionEdited.value = descriptionError
            var consentMissing = false
            // Consent is checked only for logged-out users, and a null consent state counts as not
            // missing.
            if (!viewModel.userSession.isLoggedIn()) {
                val consent = viewModel.imageUriState.value as PrivacyConsentState?
                if (consent != null && !consent.isChecked) {
                    consentMissing = true
                }
            }
            // Written even for logged-in users, so a stale true is reset to false.
            viewModel.privacyConsentEnabled.value = consentMissing

            // Reads back the three flags just set and launches only when none of them is true.
            if (!(viewModel.emailEdited.value as Boolean) && !(viewModel.descriptionEdited.value as Boolean) && !(viewModel.privacyConsentEnabled.value as Boolean)) {
                viewModel.loadingState.value = true
                viewModel.viewModelScope.launch(block = SendFeedbackLambda(viewModel, fromAppRater, entryPoint))
            }
        } else {
            Logger3.debug("SendFeedbackFragment", "Connection not available now")
            val builder = AlertBuilder(context)
            val params = builder.params as AlertParams
            params.title = params.context.getText(R.string.network_connection_ui_error_message_string_res)
            params.message = params.context.getText(R.string.feedback_sent_message)
            val positiveListener = AdDetailClickListener(this, 10)
            params.positiveButtonText = params.context.getText(R.string.ok_button)
            params.positiveButtonListener = positiveListener
            val negativeListener = DismissListener(3)
            params.negativeButtonText = params.context.getText(R.string.cancel)
            params.negativeButtonListener = negativeListener
            // Not cancelable, so back or an outside tap cannot dismiss it; one of the two buttons
            // must be used.
            params.cancelable = false
            builder.create().show()
        }
    }
}
