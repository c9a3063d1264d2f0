/*
 * Runs the login flow in a sliding container, picking its first fragment from the integer
 * "loginType" extra and swapping fragments as the LoginCallbacks it implements are called. init
 * assigns loginType, loginFrom, requestedFragment and syncManager before calling super.init, so
 * the lateinit fields are ready before createContentFragment or any callback reads them. Every
 * finished path reports back through setLoginResult, which sets RESULT_OK together with the type,
 * the origin and the sign-in method. A successful login also schedules a sync before the screen
 * closes.
 */
package it.mivenia.android.profile.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import app.analytics2.EntryPoint
import app.auth.event.AuthProvider
import app.auth.event.EmailLoginMethod
import app.intent.ActivityIntents
import app.logging2.Logger3
import app.login.entry.EmailLoginFragment
import app.login3.DismissEvent2
import app.login3.LoginCallbacks
import app.login3.LoginFragment
import app.login3.LoginIntents
import app.login3.LoginViewModel
import app.main.viewModel
import app.registration2.RegistrationFragment
import app.social.SocialUser
import app.sync2.SyncScheduler
import app.util.getSyncManager
import base.BaseSlidingActivity
import it.mivenia.android.R
import it.mivenia.android.webview.presentation.WebViewSlidingActivity

/**
 * Login activity.
 */
class LoginActivity : BaseSlidingActivity(), LoginCallbacks {

    ///////////////////////// INTERNAL  /////////////////////////

    private val viewModel: LoginViewModel by viewModel {
        LoginViewModel(application)
    }

    lateinit var requestedFragment: Fragment

    var loginType: Int = DEFAULT_INT

    var loginFrom: Int = DEFAULT_INT

    lateinit var syncManager: SyncScheduler

    /**
     * Read from the intent again on every access; it is null when there is no intent or no
     * "entry_point" extra.
     */
    val entryPoint: EntryPoint?
        get() = intent?.let { IntentCompat.getParcelableExtra(it, "entry_point", EntryPoint::class.java) }

    ///////////////////////// LIFECYCLE /////////////////////////

    override fun init(savedInstanceState: Bundle?) {
        // Every init, including one after recreation, resets the view model state to
        // DismissEvent2, which replaces any state left by an earlier instance.
        viewModel.state.value = DismissEvent2
        // A missing intent or extra falls back to 0, which createFragmentForType maps to
        // LoginFragment.
        loginType = intent?.getIntExtra("loginType", DEFAULT_INT) ?: DEFAULT_INT
        loginFrom = intent?.getIntExtra("loginFrom", DEFAULT_INT) ?: DEFAULT_INT
        // After recreation, the fragment tagged "SlidingActivity" by showFragment is reused, so a
        // user who had moved on, for example to the email screen, stays there. A new fragment for
        // loginType is built only when no tagged fragment is found.
        requestedFragment = if (savedInstanceState == null) {
            createFragmentForType(loginType)
        } else {
            supportFragmentManager.findFragmentByTag("SlidingActivity")
                ?: createFragmentForType(loginType)
        }
        syncManager = applicationContext.getSyncManager()
        super.init(savedInstanceState)
    }

    ///////////////////////// SLIDING /////////////////////////

    override fun createContentFragment(): Fragment {
        return requestedFragment
    }

    ///////////////////////// CALLBACKS /////////////////////////

    override fun onLoginSuccess(success: Boolean, signInMethod: AuthProvider?) {
        Logger3.debug("SlidingActivity", "FORCE SYNC after login")
        syncManager.scheduleSync(true, true)
        setLoginResult(signInMethod)
        // Type 2 goes through the back dispatcher, so registered back callbacks can handle it;
        // every other type finishes at once. In both cases the caller gets the result that was
        // just set.
        when (loginType) {
            2 -> {
                onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                finish()
            }
        }
    }

    override fun onUserSelected(socialUser: SocialUser?) {
        showFragment(EmailLoginFragment.newInstance(socialUser, entryPoint))
    }

    override fun showEmailFragment() {
        showFragment(createFragmentForType(1))
    }

    override fun handleBack() {
        // Backing out also records RESULT_OK, with EmailLoginMethod.EMAIL as the sign-in method.
        setLoginResult(EmailLoginMethod.EMAIL)
        if (loginType != 2) {
            ActivityIntents.navigateBack(this)
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun openWebPage() {
        startActivity(WebViewSlidingActivity.createIntent(this))
    }

    override fun openWebPageSecondary() {
        startActivity(WebViewSlidingActivity.createIntent(this))
    }

    override fun openWebPageTertiary() {
        // The primary and secondary callbacks open the same intent; only this one uses the
        // alternative intent.
        startActivity(WebViewSlidingActivity.createAlternativeIntent(this))
    }

    override fun onBackFromFragment() {
        // Types 2 and 3 close the screen; any other type returns to LoginFragment (type 0) on a
        // cleared back stack.
        when (loginType) {
            2, 3 -> finish()
            else -> showFragment(createFragmentForType(0))
        }
    }

    ///////////////////////// HELPERS /////////////////////////

    fun createFragmentForType(type: Int): Fragment {
        // Example: type 1 gives EmailLoginFragment built with loginFrom, while types 3 to 5 build
        // it from the social user. Any other value, such as 6, throws, and during init that
        // exception stops the activity.
        return when (type) {
            0 -> {
                LoginFragment.newInstance(loginFrom, entryPoint)
            }

            1 -> {
                EmailLoginFragment.newInstance(loginFrom, entryPoint)
            }

            2 -> {
                RegistrationFragment.newInstance(entryPoint)
            }

            // These types carry the user in the intent extras
            3, 4, 5 -> {
                // The user is null when the "user" extra is absent, and that null is passed on
                // unchanged.
                val user = IntentCompat.getParcelableExtra(intent, "user", SocialUser::class.java)
                EmailLoginFragment.newInstance(user, entryPoint)
            }

            else -> throw IllegalStateException("Invalid login type")
        }
    }

    fun showFragment(fragment: Fragment) {
        val fm = supportFragmentManager

        // Clear backstack
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        // Show new one
        fm.commit {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            // init looks up this tag after recreation, so changing it here would lose the restored
            // fragment.
            replace(R.id.container, fragment, "SlidingActivity")
        }
    }

    fun setLoginResult(signInMethod: AuthProvider?) {
        val intent = Intent()
        // Both loginFrom and loginType repeat the values read in init, which lets the caller tell
        // which flow finished; signInMethod may be null.
        intent.putExtras(
            bundleOf(
                "loginFrom" to loginFrom,
                "loginType" to loginType,
                "signInMethod" to signInMethod
            )
        )
        setResult(RESULT_OK, intent)
    }

    ///////////////////////// COMPANION /////////////////////////

    companion object {
        /** Default integer value */
        const val DEFAULT_INT = 0

        /**
         * The login screen for [loginType], started from [entryPoint]; see [LoginIntents.createIntent].
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            loginType: Int,
            entryPoint: EntryPoint?,
            socialUser: SocialUser? = null,
            loginFrom: Int? = null
        ): Intent = LoginIntents.createIntent(context, loginType, entryPoint, socialUser = socialUser, loginFrom = loginFrom)
    }
}
