package app.login2

import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * Base of the login screens: a fragment showing [contentLayoutId] whose button clicks go through
 * [handleMenuItem], so each screen handles the ids of its own buttons and menu items; the base
 * handles the sign-up and the Facebook sign-in.
 */
abstract class LoginBaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId), View.OnClickListener {

    /** The view model of the login screen. */
    abstract val viewModel: ViewModel

    /** Receives the result of a Facebook sign-in started from this screen. */
    var callbackManager: com.facebook.CallbackManager? = com.facebook.CallbackManager.Factory.create()

    /**
     * Handles a click on the button or menu item [itemId]; true when it was handled. The base
     * handles the sign-up and the Facebook sign-in, whose failure goes to the screen's
     * [app.login3.LoginListener]; a screen checks its own ids when this gives false.
     */
    open fun handleMenuItem(itemId: Int): Boolean {
        if (itemId == it.mivenia.android.R.id.sign_up_button) {
            // A new user signs up in the login screen, on the registration steps it shows.
            (activity as? it.mivenia.android.profile.login.LoginActivity)?.run { showFragment(createFragmentForType(2)) }
            return true
        }
        if (itemId != it.mivenia.android.R.id.tertiary_button) return false
        try {
            callbackManager?.let { login.SocialLoginManager.getInstance().logInWithReadPermissions(this, it, listOf("email")) }
        } catch (e: com.facebook.FacebookException) {
            // A screen that is no login listener hears of the failure through its view model's callbacks.
            (this as? app.login3.LoginListener)?.onError(e) ?: (viewModel as? app.login3.LoginViewModel)?.callbacks?.onLoginFailed?.invoke(e)
        }
        return true
    }

    /** Sends the clicks on the screen's sign-up button, when it has one, to [onClick]. */
    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(it.mivenia.android.R.id.sign_up_button)?.setOnClickListener(this)
    }

    /** A click on one of the screen's buttons, handled by its id. */
    override fun onClick(view: View) {
        handleMenuItem(view.id)
    }

    /** Sends the clicks on [view] to [onClick]. */
    fun bindOnClick(view: View) {
        view.setOnClickListener(this)
    }

    /** Sends the clicks on the continue [button] to [onClick]. */
    fun setupContinueButton(button: View) {
        button.setOnClickListener(this)
    }

    /** The user asked to close the login screen; the base goes back. */
    open fun onCloseRequested() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /** The toolbar's close button was tapped. */
    fun onCloseFromToolbarClicked() {
        onCloseRequested()
    }
}
