/*
 * Runs the main login screen: it shows a title chosen by the launch origin, the buttons and the
 * legal-links line, and passes its outcomes to the hosting activity when that activity is a
 * ChoiceOwner. Login callbacks and UI actions write events into viewModel.state, and a collector
 * started in onViewCreated reacts to them only while the view is at least STARTED. The e-mail
 * option swaps an e-mail form into an inner container, whose hierarchy listener hides and restores
 * the screen's own views. A one-tap credential request is also started on view creation when a
 * cached user exists and the task wrapper allows sync.
 */
package app.login3

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.transition.Fade
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.account.credentials.OneTapState
import analytics.event.LoginEvent
import app.analytics2.AnalyticsManager
import app.analytics2.EntryPoint
import app.auth.event.AuthProvider
import app.auth.event.GoogleOneTapLoginMethod
import app.core.TaskWrapper
import app.core.factory.createTaskWrapper
import app.account.credentials.GetCredentialAction
import app.di.appUserManager
import app.di.flowHolder
import app.di.profileData
import app.helpers.viewBinding
import app.login.entry.EmailLoginFragment
import app.login.entry.FragmentTransitionListener
import app.login.listener.LoginListener
import app.login.onetap.OneTapSignInHelper
import app.login2.LoginBaseFragment
import app.login2.UserManager
import app.sensor.extract
import app.session.holder
import app.social.SocialUser
import app.text.provideText
import app.usecase.AppServiceLocator
import app.util3.ContextUtils
import it.mivenia.android.core.R
import app.ui.binding.FragmentLoginBinding
import it.mivenia.android.webview.presentation.WebViewSlidingActivity
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class LoginFragment :
    LoginBaseFragment(R.layout.fragment_login),
    LoginListener {

    override val viewModel: LoginViewModel by appViewModel()

    val binding: FragmentLoginBinding by viewBinding(FragmentLoginBinding::bind)

    init {
        AppServiceLocator.getComponent()
    }

    /**
     * Shared with the one-tap helper as its account service, and initialized with the activity in
     * onViewCreated.
     */
    private val oneTapState = OneTapState()

    /**
     * Set in onViewCreated. It stays null when the activity is not a ChoiceOwner, and then every
     * forwarding callback does nothing.
     */
    private var host: ChoiceOwner? = null

    private lateinit var oneTapSignInWrapper: OneTapSignInHelper
    private lateinit var oneTapSignInManager: TaskWrapper

    override fun onLoginStarted() {
        host?.handleBack()
    }

    override fun onLoginEvent(user: SocialUser) {
        host?.onUserSelected(user)
    }

    override fun onLoginFinished() {
        host?.onLoginFinished()
    }

    override fun onSignInRequested(
        isSignup: Boolean,
        provider: AuthProvider,
    ) {
        // Always reports isSignup = false and the one-tap method, whatever isSignup and provider
        // were passed.
        host?.onLoginSuccess(
            isSignup = false,
            signInMethod = GoogleOneTapLoginMethod,
        )
    }

    override fun onError(e: Throwable) {
        // The collector turns this event into opening the e-mail form.
        viewModel.state.value = SignInErrorEvent
    }

    override fun handleMenuItem(itemId: Int): Boolean {
        // The base class gets the first chance, and the cases below run only when it did not
        // handle the item.
        val handled = super.handleMenuItem(itemId)
        if (!handled) {
            when (itemId) {
                R.id.menu_action_email_login -> {
                    viewModel.onEmailLoginClicked()

                    // Set as reenterTransition so that the login's own views fade back in when the
                    // e-mail form is popped off the back stack.
                    val fade = Fade().apply {
                        addTarget(binding.primaryButton)
                        addTarget(binding.secondaryButton)
                        addTarget(binding.tertiaryButton)
                        addTarget(binding.titleText)
                        addTarget(binding.dividerView)
                        addListener(FragmentTransitionListener(fragment = this@LoginFragment, kind = 1))
                    }
                    reenterTransition = fade

                    val entryPoint = arguments?.extract<EntryPoint>("entry_point")

                    // Replaces the content of tab_content_container and adds the transaction to
                    // the back stack. Back then removes the form, and the hierarchy listener below
                    // shows the login views again.
                    requireActivity()
                        .supportFragmentManager
                        .commit {
                            replace(
                                R.id.tab_content_container,
                                EmailLoginFragment().apply {
                                    arguments = bundleOf("entry_point" to entryPoint)
                                },
                                "EmailLoginFragment"
                            )
                            addToBackStack("EmailLoginFragment")
                        }

                    return true
                }

                R.id.menu_action_close -> {
                    // Closing from the menu opens the e-mail form through the host instead of
                    // leaving the screen.
                    host?.showEmailFragment()
                    return true
                }
            }
        }
        return handled
    }

    override fun onCloseRequested() {
        // A close left from an earlier stop is not emitted again, so it is handled here.
        if (viewModel.state.value == CloseEvent) host?.handleBack()
        viewModel.state.value = CloseEvent
    }

    override fun onRetry() {
        // DismissEvent falls to the collector's else branch, so it triggers nothing and only
        // replaces the current value.
        viewModel.state.value = DismissEvent
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.trackEvent(LoginEvent)
    }

    override fun onStop() {
        // The value is set before the base stop. On the next start the collector drops this
        // current value, which is why onCloseRequested handles a repeated close itself.
        viewModel.state.value = CloseEvent
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.primaryButton.setOnClickListener(this)
        binding.tertiaryButton.setOnClickListener(this)
        binding.secondaryButton.setOnClickListener(this)
        binding.termsText.setText(
            provideText(
                context = requireContext(),
                actionCallback = { viewModel.onTermsPrivacyClicked(it) },
            ),
        )
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()

        (activity as? AppCompatActivity)?.run {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        binding.toolbar.setNavigationIcon(R.drawable.ic_close)
        binding.toolbar.setNavigationIconTint(ContextUtils.getColor(requireContext(), R.attr.colorOnSurface))
        binding.toolbar.setNavigationOnClickListener { this@LoginFragment.onCloseFromToolbarClicked() }

        // Missing arguments and unknown values both fall to the plain title; for example,
        // loginFrom 3 gives login_simple.
        val loginFrom = arguments?.getInt("loginFrom", 0) ?: 0
        val resId = when (loginFrom) {
            1 -> R.string.login_favorite_listing
            2 -> R.string.login_favorite_property
            4 -> R.string.login_list_listing
            5 -> R.string.login_list_property
            6 -> R.string.login_saved_search
            else -> R.string.login_simple
        }
        binding.titleText.setText(resId)
        bindOnClick(binding.primaryButton)
        binding.buttonsLayout.background = null
        // The e-mail form goes into tab_content_container, below the login's own views, and takes the screen while it is
        // there: the login's own views leave and come back when the form goes back.
        view.findViewById<ViewGroup>(R.id.tab_content_container)!!.setOnHierarchyChangeListener(
            object : ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View, child: View) = showOwnViews(parent, false)

                // The views come back only when the last child leaves; with two children, removing
                // one keeps them hidden.
                override fun onChildViewRemoved(parent: View, child: View) = showOwnViews(parent, (parent as ViewGroup).childCount == 0)
            },
        )
        binding.termsText.text = provideText(
            context = requireContext(),
            actionCallback = { viewModel.onTermsPrivacyClicked(it) },
        )
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()

        host = activity as? ChoiceOwner
        // The events the screen raises while shown (the one left from an earlier stop is skipped):
        // the close button leaves, a failed sign-in goes on to the e-mail form, a legal link opens.
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection at each stop and starts a new one at each
            // start. Each time, drop(1) skips the value current at that moment, so only events set
            // while the screen is shown are handled.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.drop(1).collect { event ->
                    when (event) {
                        CloseEvent -> host?.handleBack()
                        SignInErrorEvent -> host?.showEmailFragment()
                        // A link of the terms line opens its page of the website.
                        is TermsPrivacyRequested -> {
                            startActivity(
                                if (event.privacy) WebViewSlidingActivity.createSupportIntent(requireContext())
                                else WebViewSlidingActivity.createCheckoutIntent(requireContext()),
                            )
                            // Handled: the same link opens its page again when tapped again.
                            viewModel.state.value = IdleLoginState
                        }
                        else -> Unit
                    }
                }
            }
        }

        val context = requireContext()
        val userManager: UserManager = context.appUserManager
        oneTapSignInManager = requireContext().createTaskWrapper(appConfig = AppServiceLocator.getConfig())
        oneTapSignInWrapper = OneTapSignInHelper(
            profileRepository = context.profileData,
            holder = context.flowHolder,
            repository = context.holder,
            credentialAction = GetCredentialAction(context),
            accountManager = context.appUserManager,
            fragment = this,
            accountService = oneTapState,
            appConfig = AppServiceLocator.getConfig(),
            entryPoint = arguments?.extract<EntryPoint>("entry_point"),
        )
        // The state is initialized with the activity before any credential request is made below.
        oneTapState.initialize(requireActivity())
        val currentUser = userManager.getCachedUser()
        // No request is made without a cached user, or when isSyncAllowed rejects that user's
        // logged-in flag.
        if (currentUser != null && oneTapSignInManager.isSyncAllowed(currentUser.isLoggedIn)) {
            oneTapSignInWrapper.getCredentialRequest(activity = requireActivity())
        }
    }

    /** Shows or hides the views of [container]'s screen other than [container] itself. */
    private fun showOwnViews(container: View, shown: Boolean) {
        // The cast requires container to have a ViewGroup parent. Every sibling is switched
        // between VISIBLE and GONE, while container itself is left as it is. Example: with a
        // toolbar, a title, the buttons and the container under one parent, adding the form hides
        // the first three.
        val screen = container.parent as ViewGroup
        for (index in 0 until screen.childCount) {
            screen.getChildAt(index).takeIf { it !== container }?.visibility = if (shown) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * The main login opened from [loginFrom] (it picks the title) and [entryPoint]; both are
         * kept in the arguments.
         */
        @JvmStatic
        fun newInstance(loginFrom: Int, entryPoint: EntryPoint?): LoginFragment =
            LoginFragment().apply {
                // These keys match the ones read back in onViewCreated and handleMenuItem.
                arguments = bundleOf("loginFrom" to loginFrom, "entry_point" to entryPoint)
            }
    }
}
