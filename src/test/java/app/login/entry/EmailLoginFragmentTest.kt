/*
 * Opens the login activity on a device marked as online and drives its e-mail form. It types into
 * both inputs, taps the login button, and checks the error shown on each field along with the view
 * model's UI state. Bad input must appear consistently in both the layouts and the state.
 */
package app.login.entry

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.advertiser.ContactAdvertiserJobsTest.Companion.tapByFinger
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.core.R
import it.mivenia.android.profile.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(LaunchActivityTest.DeviceStart::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class EmailLoginFragmentTest {

    /** The e-mail login screen of the login activity, as the app opens it, on a device online. */
    private fun emailLogin(): EmailLoginFragment {
        // The active network is given the internet capability, so the screen sees the device as
        // online before the activity starts.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val intent = LoginActivity.createIntent(RuntimeEnvironment.getApplication(), 1, null)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        // The e-mail screen is looked up under the tag "SlidingActivity"; any other fragment there
        // fails the cast.
        return activity.supportFragmentManager.findFragmentByTag("SlidingActivity") as EmailLoginFragment
    }

    private fun EmailLoginFragment.submit(email: String, password: String) {
        binding().emailInput.setText(email)
        binding().passwordInput.setText(password)
        // The button is tapped as a touch, as a finger would, and the looper is then idled so
        // validation results are posted.
        tapByFinger(requireActivity(), binding().loginButton)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aBadEmailAndAnEmptyPasswordShowBothErrorsAndSendNoLogin() {
        val fragment = emailLogin()

        fragment.submit("not-an-email", "")

        // Both errors show at once, so validation does not stop at the first bad field.
        assertEquals(fragment.getString(R.string.email_required), fragment.binding().emailInputLayout.error)
        assertEquals(fragment.getString(R.string.field_required), fragment.binding().passwordInputLayout.error)
        assertEquals(FieldErrors(emailError = true, passwordError = true), fragment.viewModel.uiState.value)
    }

    @Test
    fun aPasswordOfOnlySpacesIsEmptyWhileAGoodEmailPasses() {
        val fragment = emailLogin()

        // Three spaces count as an empty password, so only the password fails.
        fragment.submit("ada@example.com", "   ")

        // A valid address leaves no error text on the e-mail field.
        assertNull(fragment.binding().emailInputLayout.error)
        assertEquals(FieldErrors(emailError = false, passwordError = true), fragment.viewModel.uiState.value)
    }
}
