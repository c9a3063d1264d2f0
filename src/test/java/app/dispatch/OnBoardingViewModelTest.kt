/*
 * Runs the onboarding activity and pushes its view model past the last page. It then polls the
 * preferences until the first-start flag turns false or 30 seconds pass. Finally it checks that
 * the index stopped at the last page and that the flag was written.
 */
package app.dispatch

import android.os.Looper
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.onboarding.presentation.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(LaunchActivityTest.DeviceStart::class)
class OnBoardingViewModelTest {

    @Test
    fun steppingPastTheLastPageRecordsThatTheFirstStartIsDone() {
        val viewModel = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get().viewModel
        val preferences = c_2(RuntimeEnvironment.getApplication()).C()
        val pages = viewModel.pagerStateFlow.value.pages.size

        // One call per page: the first calls move forward page by page, and the last one goes past
        // the final page.
        repeat(pages) { viewModel.nextPage() }
        // The anonymous user's data is cleared off the main thread before the flag is written.
        val deadline = System.currentTimeMillis() + 30_000
        // The flag reads true while absent, so the loop waits until false is stored. The main
        // looper is idled each round so posted work can finish.
        while (preferences.getBoolean("first_start", true) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The index stays on the last page rather than running past it.
        assertEquals(pages - 1, viewModel.pagerStateFlow.value.pageIndex)
        assertFalse(preferences.getBoolean("first_start", true))
    }
}
