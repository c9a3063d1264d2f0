/*
 * Checks the ad report form's view model as its fragment builds it: sending an empty report raises
 * all four input errors, and a saved user's name and email show in the form with the description
 * left empty. Each test opens a fresh form in a Robolectric activity, and the user is saved before
 * the form is opened.
 */
package ad.report.errors

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.login2.UserManager
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.model.entity.User
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(LaunchActivityTest.DeviceStart::class)
class AdReportErrorViewModelTest {

    /** The signed-in user is kept in the app's database, which outlives a test; the anonymous user is made current again. */
    @After
    fun signOut() {
        val users = UserManager(RuntimeEnvironment.getApplication())
        users.saveUsers(users.anonymousUser().apply { is_current = true })
    }

    /** The report screen for an ad, created (its view model built by its own factory) but not laid out. */
    private fun openReportForm(): ReportErrorsFragment {
        // The ad id and its type are passed to the fragment under these argument keys.
        val form = ReportErrorsFragment().apply { arguments = bundleOf("extra_ad_id" to "81234567", "extra_ad_rty" to "ad") }
        // commitNow runs the transaction at once, so the view model can be read as soon as this
        // returns. The CREATED cap stops the fragment before it creates its view.
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager.beginTransaction()
            .add(form, null).setMaxLifecycle(form, Lifecycle.State.CREATED).commitNow()
        return form
    }

    @Test
    fun anEmptyReportFlagsTheReasonNameEmailAndDescription() {
        val viewModel = openReportForm().viewModel

        // sendReport suspends, so runBlocking lets it run to its end before the flags are read.
        runBlocking { viewModel.sendReport() }

        // The four flags are compared as one list, so a failure shows every flag at once.
        assertEquals(
            listOf(true, true, true, true),
            listOf(viewModel.selectedTypeError.value, viewModel.nameError.value, viewModel.emailError.value, viewModel.messageError.value),
        )
    }

    @Test
    fun aSignedInUserHasNameAndEmailFilledInAndTheDescriptionLeftToWrite() {
        UserManager(RuntimeEnvironment.getApplication()).saveUsers(
            User(null, "Mario", "Rossi", false, true, null, null, "mario", null, null, null,
                "mario.rossi@example.it", null, null, null, null, null, null, null, 0),
        )

        val viewModel = openReportForm().viewModel

        assertEquals(
            listOf("Mario Rossi", "mario.rossi@example.it", ""),
            listOf(viewModel.name.value, viewModel.email.value, viewModel.message.value),
        )
    }
}
