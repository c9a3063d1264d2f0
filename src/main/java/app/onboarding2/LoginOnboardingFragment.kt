/*
 * Shows the onboarding login step and turns its button taps into a launched login activity or into
 * events on the onboarding view model shared with the activity. onClick sends the skip button to
 * handleMenuItem and every other view to the base class. handleMenuItem lets the base class try
 * each id first. Results from the login activity come back through loginLauncher and go to the
 * same two handlers the view model's callbacks use. A picked social user relaunches login, and a
 * picked provider records a subscription sign-in and ends onboarding.
 */
package app.onboarding2

import it.mivenia.android.R
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import app.analytics2.EntryPoint
import app.auth.event.AuthProvider
import app.auth.event.SignInStartedEvent
import app.auth.result.SignInResult
import app.auth.result.SignInType
import app.auth.result.SkipEvent
import app.social.SocialUser
import app.callbacks.FragmentActions
import app.callbacks.FragmentCallbacks
import app.concurrency.bindToActivity
import app.coroutines.DispatcherProvider
import app.dispatch.LoginCallbacks
import app.dispatch.OnBoardingViewModel
import app.dispatch.ViewModelFactoryProvider
import app.login3.IdleLoginState
import app.login3.LoginContract
import app.login3.LoginViewModel
import app.login3.OnBoardingLoginResultInput
import app.login2.LoginBaseFragment
import app.monitoring.ReporterFactory
import app.storage.LoginStorage
import app.tracking.TrackerFactory
import app.ui.binding.OnBoardingStepLoginBinding
import com.google.android.material.button.MaterialButton
import v5.FragmentViewBindings

class LoginOnboardingFragment : LoginBaseFragment(R.layout.on_boarding_step_login) {
    val binding: OnBoardingStepLoginBinding by FragmentViewBindings(
        { fragment -> OnBoardingStepLoginBinding.bind(fragment.requireView()) },
        {}
    )

    /**
     * The factory builds this view model with createLoginViewModel. It is also exposed as the base
     * class's viewModel.
     */
    private val onboardingViewModel: LoginViewModel by viewModels(
        factoryProducer = {
            ViewModelFactoryProvider(
                create = ::createLoginViewModel
            )
        }
    )
    /**
     * This view model is scoped to the activity, so skip, next-page and finish calls reach the
     * onboarding flow outside this fragment.
     */
    internal val authViewModel: OnBoardingViewModel by activityViewModels()

    /**
     * Registered as a property initializer, so it exists before the fragment is created. The
     * output is cast to OnBoardingLoginResultOutput. A non-null user and a non-null provider are
     * each passed on, so both handlers can run for one result.
     */
    private val loginLauncher =
        registerForActivityResult(LoginContract(2)) { output -> val result = output as app.login3.OnBoardingLoginResultOutput
            result.user?.let(::onSocialUserSelected)
            result.authProvider?.let(::onSignInMethodSelected)
        }

    override val viewModel: LoginViewModel get() = onboardingViewModel

    private fun createLoginViewModel(savedStateHandle: SavedStateHandle): LoginViewModel {
        val context = requireContext()
        // Social-user and provider picks route back to this fragment's own handlers, the same ones
        // the launcher result uses.
        val callbacks = LoginCallbacks(
            ::onSocialUserSelected,
            FragmentCallbacks(this, 4),
            ::onSignInMethodSelected,
            FragmentActions(this, 6)
        )
        // The entry point is put in the handle before LoginViewModel is built, so it is already
        // there when the view model receives the handle.
        savedStateHandle["ENTRY_POINT_KEY"] = EntryPoint.Onboarding
        return LoginViewModel(
            TrackerFactory.create(context),
            ReporterFactory.create(context),
            callbacks,
            LoginStorage(context),
            DispatcherProvider.get(),
            savedStateHandle
        )
    }

    private fun onSocialUserSelected(user: SocialUser) {
        // Relaunches login with the picked user; the result returns through loginLauncher again.
        loginLauncher.bindToActivity(OnBoardingLoginResultInput(3, user), requireActivity())
    }

    private fun onSignInMethodSelected(signInMethod: AuthProvider) {
        // The sign-in is recorded as a subscription sign-in before onboarding is finished with
        // false.
        authViewModel.onEvent(SignInResult(SignInType.SUBSCRIPTION, signInMethod))
        authViewModel.finishOnboarding(false)
    }

    override fun handleMenuItem(itemId: Int): Boolean {
        // Ids the base class handles never reach the cases below.
        if (super.handleMenuItem(itemId)) return true

        when (itemId) {
            R.id.skip_btn -> {
                // Skipping sends a skip event, then a SKIPPED result with no provider. It then
                // moves to the next page instead of finishing.
                authViewModel.onEvent(SkipEvent)
                authViewModel.onEvent(SignInResult(SignInType.SKIPPED, null))
                authViewModel.nextPage()
            }

            R.id.signInWithBtn -> {
                val entryPoint = viewModel.entryPoint
                // The start of sign-in is reported with this screen's entry point before login
                // opens with no user.
                viewModel.loginSource.onSignInStarted(SignInStartedEvent(entryPoint))
                loginLauncher.bindToActivity(OnBoardingLoginResultInput(2, null), requireActivity())
            }

            // Continue with Google: its sign-in is not had here (its stand-in finds no account), so it
            // goes on to the e-mail login, as the login screen's Google button does.
            R.id.button -> loginLauncher.bindToActivity(OnBoardingLoginResultInput(1, null), requireActivity())

            // Log in: the login screen, as the main screen's "Log in" opens it.
            R.id.loginBtn -> loginLauncher.bindToActivity(OnBoardingLoginResultInput(0, null), requireActivity())

            // Continue with Facebook: the base's Facebook sign-in, as the login screen's last button.
            R.id.adDetailBtn -> super.handleMenuItem(R.id.tertiary_button)

            else -> return false
        }
        // Each matched case consumes the id; only the else branch returns false.
        return true
    }

    override fun onClick(view: View) {
        // Only the skip button is handled directly; other views go to the base class.
        if (view.id == R.id.skip_btn) {
            handleMenuItem(view.id)
        } else {
            super.onClick(view)
        }
    }

    override fun onStop() {
        // The login state is reset to idle before the base class stops.
        viewModel.state.value = IdleLoginState
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Button actions
        setupContinueButton(binding.button)
        // These buttons use this fragment as their listener, so their taps go through onClick.
        binding.signInWithBtn.setOnClickListener(this)
        bindOnClick(binding.skipBtn)
        binding.button.setOnClickListener(this)
        binding.loginBtn.setOnClickListener(this)
        (binding.adDetailBtn.root as MaterialButton).setOnClickListener(this)
    }
}
