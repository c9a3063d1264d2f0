/*
 * Hosts the profile web app and exposes NativeAppCommands to its JavaScript. The email and
 * password callbacks update the cached user through the activity-scoped ProfileViewModel's user
 * manager. Each of them first sets an OK activity result whose "command" extra names the change. A
 * password is encrypted with a key hashed from the username and client secret before it is stored.
 * Back navigation is disabled, and the view lifecycle gets a ProfileLifecycleObserver once the
 * view is created.
 */
package profile.webview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.helpers.AesCrypto
import app.logging2.Logger3
import app.usecase.Providers
import encoding.ByteEncoder
import java.io.UnsupportedEncodingException
import observers.ProfileLifecycleObserver
import security.Hashing
import settings.ConfigHolder
import strings.isNotNullOrBlank
import tracking.EventTracker
import app.web.WebViewBaseFragment

class WebViewProfileFragment : WebViewBaseFragment() {

    /**
     * Scoped to the host activity, so the fragment and the activity share one ProfileViewModel
     * instance.
     */
    private val viewModel by activityViewModels<ProfileViewModel>()

    private val lifecycleObserver by lazy { ProfileLifecycleObserver(EventTracker) }

    override fun canGoBack(): Boolean = false

    override fun getTitleResId(): Int = Providers.provider.resourceResolver.resolve(urlArgument)

    override fun addJavascriptInterface() {
        val nativeAppCommands =
            ProfileNativeAppCommands(
                ChoiceOwner(this,0),
                { email ->
                    if (email.length > 0) {
                        // The OK result is set before the update, so it stands even when there is
                        // no cached user.
                        finishWithCommand("changeEmail")
                        updateEmail(email)
                    }
                },
                { passtoken ->
                    finishWithCommand("changePassword")
                    updateUserPasstoken(passtoken)
                },
                ChoiceOwner(this, 1),
            )

        // The web app's JavaScript reaches these methods through the global name
        // NativeAppCommands.
        binding.webView.addJavascriptInterface(nativeAppCommands, "NativeAppCommands")
    }

    override fun onGoBack() {
        // Nothing to do.
    }

    override fun onShowWebView() {
        // Nothing to do.
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    // Sets the activity result with the given command as extra.
    private fun finishWithCommand(command: String) {
        val intent = Intent()
            .apply {
                putExtra("command", command)
            }
        // When the fragment is detached, activity is null and no result is set.
        activity?.setResult(Activity.RESULT_OK, intent)
    }

    private fun updateUserPasstoken(passtoken: String) {
        // Retrieve cached user. If present update its passtoken and save it.
        val userManager = viewModel.userManager
        val user = userManager.getCachedUser() ?: return

        // Encrypt the passed passtoken.
        val username = if (user.username != null && user.is_anonymous != true) {
            user.username!!
        } else {
            ""
        }
        val key = Hashing.hash("${username}_${ConfigHolder.config.clientSecret}")

        val crypto = AesCrypto(0)
        val encryptedBytes = try {
            ByteEncoder.encode(crypto.encrypt(key, passtoken))
        } catch (e: Exception) {
            Logger3.exception("Utils", e)
            // Any encryption or encoding failure yields an empty array, which becomes a blank
            // string and so skips the save below.
            ByteArray(0)
        }
        val encryptedPassToken: String? = try {
            String(encryptedBytes, Charsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
            Logger3.warn("Utils", e.message)
            null
        }
        // The stored passtoken is replaced only by a non-blank encrypted value.
        if (encryptedPassToken.isNotNullOrBlank()) {
            user.passtoken = encryptedPassToken
            userManager.saveUsers(user)
        }
    }

    private fun updateEmail(email: String) {
        // Retrieve cached user. If present update its email and save it.
        val userManager = viewModel.userManager
        val user = userManager.getCachedUser() ?: return
        // The email is stored as passed, with no check beyond the non-empty test in the callback.
        user.email = email
        userManager.saveUsers(user)
    }
}
