package it.mivenia.android

import app.home.HomeFragment
import it.mivenia.android.onboarding.presentation.OnBoardingActivity
import java.lang.reflect.Method
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

@RunWith(LaunchActivityTest.DeviceStart::class)
class LaunchActivityTest {

    /**
     * Starts the application as a device does, where Robolectric by default does not: the
     * manifest's content providers are installed before the application is created (Firebase's
     * starts Firebase), bound services are the manifest's own, and SQLite's compatibility flags
     * start from their defaults, as the application is not yet current while it attaches (it reads
     * its user table then).
     */
    class DeviceStart(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            val environment = (sandbox as AndroidSandbox).testEnvironment
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
                .invoke(environment, true)
            System.setProperty("robolectric.bindRealServices", "true")
            Class.forName("android.database.sqlite.SQLiteCompatibilityWalFlags", true, sandbox.robolectricClassLoader)
                .getMethod("init", String::class.java).invoke(null, null)
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }
    }

    @Test
    fun startsTheAppAndHandsOnToOnboardingOnTheFirstRun() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun startsTheMainScreenOnTheHomePage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertEquals(main.HomePage, activity.viewModel.pageUiState.value)
        val home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        assertTrue(home.isResumed && home.isVisible)
    }
}
