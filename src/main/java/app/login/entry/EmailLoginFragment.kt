/*
 * Shows the email and password login form, checks the input on each submit, and runs the login
 * request through the activity-scoped LoginViewModel. onClick first checks connectivity.
 * onButtonClick then either stores field errors or starts the request on the IO dispatcher and
 * turns its result into a route or an error state, all written to the view model's uiState. The
 * request runs in the view model's scope, so it keeps going after this fragment's view is gone,
 * while the uiState collector started in onViewCreated stops with the view. onStop puts uiState
 * back to Group2.
 */
package app.login.entry

import activity.Activity2
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.transition.TransitionInflater
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.account.LanguageUpdateLambda
import app.analytics2.AnalyticsManager
import app.analytics2.EntryPoint
import app.auth.dto.AuthLoginResponse
import app.auth.event.EmailLoginMethod
import app.auth.event.SignInCompletedEvent
import app.auth.event.SignInFailedEvent
import app.callbacks.BackPressClickListener
import app.concurrency.ActivityNavigator
import app.dispatch.ViewModelFactoryProvider
import app.login3.LoginHost
import app.main.HomeCallbacks
import app.main.ProgressDialogController
import app.navigation.ContactAdvertiserViewModel
import app.navigation.PhoneVerification
import app.navigation.PickerAlignment
import app.navigation.PickerSelectionState
import app.usecase.ErrorState
import app.usecase.Success
import app.social.SocialUser
import app.util3.AppUtils
import auth.model.LoginFormModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.messaging.x_2
import app.ui.binding.EmailLoginBinding as FragmentEmailLoginBinding
import it.mivenia.android.profile.data.EmailPendingError
import it.mivenia.android.profile.data.InvalidLoginError
import it.mivenia.android.profile.data.UserDisabledError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import menu.PasswordRequestedEvent
import network.ContextUtils
import v5.FragmentViewBindings
import validation.FragmentResultHelper
import it.mivenia.android.core.R

class EmailLoginFragment : Fragment(R.layout.login_fragment_email), View.OnClickListener, HomeCallbacks {

    /**
     * Every progress callback of this fragment is forwarded to this controller, which is created
     * with the main progress message string.
     */
    private val delegate: ProgressDialogController = ProgressDialogController(R.string.main_progress_message)

    private val binding: FragmentEmailLoginBinding by FragmentViewBindings.viewBinding(
        this,
        EntryBindingFactory(1),
        EntryBindingFactory.EMPTY
    )

    // Scoped to the hosting activity, so the entry point comes from the activity's saved state
    internal val viewModel: LoginViewModel by viewModels(
        ownerProducer = ::requireActivity,
        factoryProducer = ViewModelFactoryProvider(5, this, EntryViewLambda(this, 1))
    )

    /**
     * Set in onViewCreated to the activity when it implements LoginHost, otherwise null.
     */
    internal var host: LoginHost? = null

    private val vm: LoginViewModel
        get() = viewModel

    /** The bound views of the form. */
    internal fun binding(): FragmentEmailLoginBinding = binding

    /** The progress dialog shown while a login request runs. */
    internal val progressDialog: ProgressDialogController
        get() = delegate

    /** Hides the progress dialog shown while a login request runs. */
    internal fun hideProgress() {
        delegate.onRefresh()
    }

    override fun onRefresh() {
        delegate.onRefresh()
    }

    override fun onNavigate(activity: Activity2) {
        delegate.onNavigate(activity)
    }

    /**
     * Handles a click that passed the connectivity check, choosing the action by comparing the
     * view id with the form's view ids; an id that matches none of them does nothing.
     */
    private fun onButtonClick(view: View) {
        when (view.id) {
            binding.mail.id -> {
                val obj: String = binding.emailInput.text.toString().trim()
                val obj2: String = binding.passwordInput.text.toString().trim()
                val loginViewModel: LoginViewModel = vm
                // The state goes back to Group2 before validation, so an earlier error or
                // validation state is replaced on every submit.
                loginViewModel.uiState.value = Group2

                // The email fails when it is blank after trimming or when FragmentResultHelper
                // rejects it; for example "  " trims to empty, so emailError is true without the
                // validator being called.
                val emailError =
                    obj.isEmpty() || !FragmentResultHelper.isValidEmail(obj)
                val passwordError = obj2.isEmpty()
                // Built before the check but written to uiState only when at least one field
                // fails, for example ButtonSizes(false, true) for a valid email with an empty
                // password.
                val obj4 = ButtonSizes(emailError, passwordError)

                if (!emailError && !passwordError) {
                    // DismissEvent2 is the state for the whole time the request runs, and a Unit
                    // is pushed on events before the request starts.
                    loginViewModel.uiState.value = DismissEvent2
                    loginViewModel.events.tryEmit(Unit)
                    // The form carries the trimmed email and password plus the value read from
                    // debugMetaRepository.z().
                    val loginFormModel: LoginFormModel =
                        LoginFormModel(
                            obj,
                            obj2,
                            loginViewModel.debugMetaRepository.z()
                        )

                    // Launched in the view model's scope, not the fragment's, so the request and
                    // the state writes below still happen after this fragment's view is destroyed.
                    loginViewModel.viewModelScope.launch {
                        val messagingService: x_2 = loginViewModel.messagingService
                        // The login call runs on the IO dispatcher, and its result is checked
                        // below by type against Success and ErrorState.
                        val obj3: Any? = withContext(
                            Dispatchers.IO,
                            { LanguageUpdateLambda(
                                messagingService,
                                loginFormModel
                            )() }
                        )

                        val success = obj3 is Success<*>
                        val stateFlow = loginViewModel.uiState
                        val entryPoint = loginViewModel.entryPoint
                        val analytics = loginViewModel.analytics

                        if (success) {
                            val authLoginResponse =
                                (obj3 as Success<*>).value as AuthLoginResponse
                            analytics.trackEvent(
                                SignInCompletedEvent(
                                    EmailLoginMethod.EMAIL,
                                    entryPoint
                                )
                            )
                            // After a successful login, a B2B account goes to
                            // ContactAdvertiserViewModel; otherwise a present b2c part goes to
                            // PhoneVerification, and when neither holds, no route is sent.
                            if (authLoginResponse.hasB2b()) {
                                loginViewModel.sendRoute(ContactAdvertiserViewModel)
                            } else if (authLoginResponse.b2c != null) {
                                loginViewModel.sendRoute(PhoneVerification)
                            }

                            // The state returns to Group2 after every success, whichever route was
                            // chosen.
                            stateFlow.value = Group2

                        }
                        // This check is separate from the success branch, so a result that is
                        // neither type leaves uiState at DismissEvent2.
                        if (obj3 is ErrorState) {
                            val exception: Throwable = (obj3 as ErrorState).exception
                            analytics.trackEvent(SignInFailedEvent(entryPoint))

                            val next: Any

                            // Each known login error becomes its own state. An invalid login keeps
                            // the exception message, and a pending email gets a fixed state. A
                            // disabled user gets the support email from the user session, and any
                            // other exception becomes FiltersListState.
                            if (exception is InvalidLoginError) {
                                next = ButtonStyle(exception.message)
                            } else {
                                if (exception is EmailPendingError) {
                                    next = AgencyDetailLoadingState
                                } else {
                                    if (exception is UserDisabledError) {
                                        next = DisabledUserState(loginViewModel.userSession.getSupportEmail())
                                    } else {
                                        next = FiltersListState
                                    }
                                }
                            }
                            stateFlow.value = next
                        }
                    }
                } else {
                    loginViewModel.uiState.value = obj4
                }
            }

            binding.passwordRequest.id -> {
                AnalyticsManager.trackEvent(PasswordRequestedEvent.PASSWORD_REQUESTED)
                val vm: LoginViewModel = vm
                val argumentsBundle = arguments
                // Stays null when the fragment has no arguments; otherwise it is the value read
                // under "entry_point", the key both newInstance methods write.
                var entryPoint = null as EntryPoint?
                if (argumentsBundle != null) {
                    entryPoint = AppUtils.readParcelable(
                        argumentsBundle,
                        "entry_point",
                        EntryPoint::class.java
                    )
                }
                // The password request route carries the same entry point that opened this
                // fragment.
                vm.sendRoute(PickerAlignment(entryPoint))
            }

            R.id.socialsLogin -> {
                vm.sendRoute(PickerSelectionState)
            }
        }
    }

    /**
     * Every click goes through a connectivity check first. Any result other than false lets it
     * through to onButtonClick, while false shows an alert instead.
     */
    override fun onClick(view: View) {
        val context = requireContext()
        val obj = ContextUtils.isNetworkAvailable(context)
        if (obj != false) {
            onButtonClick(view)
        } else {
            val builder2 = MaterialAlertDialogBuilder(requireContext())

            builder2.setTitle(R.string.permission_denied_title)
            builder2.setMessage(R.string.no_connectivity_message)
            // With a null listener, the OK button only closes the dialog.
            builder2.setPositiveButton(android.R.string.ok, null as android.content.DialogInterface.OnClickListener?)
            builder2.create().show()
        }
    }

    override fun onCreate(bundle: android.os.Bundle?) {
        super.onCreate(bundle)
        // Shared element transitions in both directions use the platform move transition at 300
        // ms, and only the enter transition gets a FragmentTransitionListener.
        var enterTransition = TransitionInflater.from(getContext())
            .inflateTransition(android.R.transition.move).setDuration(300)
        enterTransition = enterTransition.addListener(FragmentTransitionListener(this, 0))
        sharedElementEnterTransition = enterTransition
        var returnTransition = TransitionInflater.from(getContext())
            .inflateTransition(android.R.transition.move).setDuration(300)
        sharedElementReturnTransition = returnTransition
    }

    /**
     * The view model is scoped to the activity and outlives this fragment, so without this reset
     * the last error or validation state would still be in uiState when the fragment starts again.
     */
    override fun onStop() {
        // Reset the form state before the fragment stops
        vm.uiState.value = Group2
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        bundle: android.os.Bundle?
    ) {
        super.onViewCreated(view, bundle)
        val activity: FragmentActivity = requireActivity()
        // This cast throws when the hosting activity is not an AppCompatActivity.
        val activity2 = activity as AppCompatActivity
        val toolbar: Toolbar = binding.toolbar
        // The form's toolbar becomes the activity's action bar with its title hidden, and its
        // navigation button uses BackPressClickListener.
        activity2.setSupportActionBar(toolbar)

        val supportActionBar: ActionBar? = activity2.getSupportActionBar()
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false)
        }
        toolbar.setNavigationOnClickListener( BackPressClickListener(activity2, 1))
        // Only the submit and password request buttons get this fragment as their click listener
        // here.
        binding.mail.setOnClickListener(this)
        binding.passwordRequest.setOnClickListener(this)
        val context = requireContext()
        // The disclaimer text is built with links, and LinkMovementMethod makes those links
        // respond to taps.
        val emailHtml = ActivityNavigator.buildLinkedText(context, EntryViewLambda(this, 0))
        binding.disclaimer.message.text = emailHtml
        binding.disclaimer.message.setMovementMethod(LinkMovementMethod.getInstance())

        val activityObj = getActivity()
        host = activityObj as? LoginHost

        // The collector runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed, unlike the login request.
        viewLifecycleOwner.lifecycleScope.launch(block = UiStateCollector(this))
    }

    companion object {
        @JvmField val companion = EmailLoginFragmentCompanion()
        /**
         * The email login for [user], when the login started from a social account, opened from
         * [entryPoint]; both are kept in the arguments.
         */
        @JvmStatic
        fun newInstance(user: SocialUser?, entryPoint: EntryPoint?): EmailLoginFragment =
            EmailLoginFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("user", user)
                    // Both factory methods store the entry point under "entry_point", the key the
                    // password request reads back.
                    putParcelable("entry_point", entryPoint)
                }
            }

        /**
         * The email login with no social account, opened from [loginFrom] and [entryPoint]; both
         * are kept in the arguments.
         */
        @JvmStatic
        fun newInstance(loginFrom: Int, entryPoint: EntryPoint?): EmailLoginFragment =
            EmailLoginFragment().apply {
                arguments = Bundle().apply {
                    // "loginFrom" is written only by this overload, and "user" only by the other
                    // one.
                    putInt("loginFrom", loginFrom)
                    putParcelable("entry_point", entryPoint)
                }
            }
    }
}
