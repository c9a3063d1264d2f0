package it.mivenia.android

import android.view.View
import android.view.WindowManagerGlobal
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.AndroidUiDispatcher
import app.home.HomeFragment
import app.search2.SearchFilters
import it.mivenia.android.onboarding.presentation.OnBoardingActivity
import java.lang.reflect.Method
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox
import search2.SearchDefaults
import java.io.File
import java.nio.file.Path
import server.ListingsServer
import util.CurrencyHelper

@RunWith(LaunchActivityTest.DeviceStart::class)
class LaunchActivityTest {

    /**
     * Starts the application as a device does, where Robolectric by default does not: the
     * manifest's content providers are installed before the application is created (Firebase's
     * starts Firebase), bound services are the manifest's own, and SQLite's compatibility flags
     * start from their defaults, as the application is not yet current while it attaches (it reads
     * its user table then).
     *
     * The app's backend is the stand-in of stubs/server, started once on a free port of 127.0.0.1
     * with the data file's content again for each test (tests reach it as [ListingsServer.running]:
     * its package is kept out of the sandbox, and as Robolectric reuses a sandbox of an equal
     * configuration, where the packages kept out do not count, its class is kept out by name too);
     * the app is pointed at it as a developer points a
     * debuggable build: the default preference "config_website_base_url" is written before the
     * application exists (its creation waits for the test's first use).
     */
    class DeviceStart(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
            InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("server.")
                .doNotAcquireClass(ListingsServer::class.java.name).build()

        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            val environment = (sandbox as AndroidSandbox).testEnvironment
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
                .invoke(environment, true)
            System.setProperty("robolectric.bindRealServices", "true")
            Class.forName("android.database.sqlite.SQLiteCompatibilityWalFlags", true, sandbox.robolectricClassLoader)
                .getMethod("init", String::class.java).invoke(null, null)
            (method as RobolectricTestRunner.RobolectricFrameworkMethod).configuration.map()[LazyLoad::class.java] = LazyLoad.ON
            super.beforeTest(sandbox, method, bootstrappedMethod)
            // WorkManager's instance would outlive the test's application (its context, database and work): each gets its own.
            Class.forName("androidx.work.impl.WorkManagerImpl", true, sandbox.robolectricClassLoader).run {
                listOf("sDelegatedInstance", "sDefaultInstance").forEach { getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
            }
            // Compose's UI dispatcher outlives the test as well, on the same main looper: a post of it that the looper's
            // reset dropped at the end of the last test (an animation's next frame) would keep it waiting for good, and no
            // screen composed after it would run its effects; it is posted again.
            Class.forName(UiDispatcher::class.java.name, true, sandbox.robolectricClassLoader).getMethod("resume").invoke(null)
            // The search's defaults and filters are read once a process, from its user's currency and unit: they would keep
            // those an earlier test's user picked (USD after ProfileSettingsTest, whose user went back to EUR); they are read again.
            Class.forName(SearchDefaultsOfTheProcess::class.java.name, true, sandbox.robolectricClassLoader).getMethod("forget").invoke(null)
            // The currencies offered, which the application adds to a list of the process as it starts, are kept as well: the
            // next application would add them again (a picker of them then fails on its repeated keys); the list starts empty.
            (Class.forName(CurrencyHelper::class.java.name, true, sandbox.robolectricClassLoader).getMethod("getCurrencies").invoke(null) as MutableList<*>).clear()
            // AppCompat keeps the night mode and the delegates of the started activities for the process: a mode picked in an
            // earlier test would start this one in it, and a mode picked here would recreate that test's screens, whose
            // windows are closed; each test starts with none, as a new process does.
            Class.forName(AppCompatDelegate::class.java.name, true, sandbox.robolectricClassLoader).run {
                getDeclaredField("sDefaultNightMode").apply { isAccessible = true }.setInt(null, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
                (getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
            }
            server.reset()
            val tempDirectory = Class.forName("org.robolectric.RuntimeEnvironment", true, sandbox.robolectricClassLoader)
                .getMethod("getTempDirectory").invoke(null)
            val dataDirectory = tempDirectory.javaClass.getMethod("createIfNotExists", String::class.java)
                .invoke(tempDirectory, "$PACKAGE-dataDir") as Path
            File(dataDirectory.toFile(), "shared_prefs").apply { mkdirs() }.resolve("${PACKAGE}_preferences.xml").writeText(
                "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
                    "    <string name=\"config_website_base_url\">http://127.0.0.1:$port/</string>\n</map>\n"
            )
        }

        override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
            // The windows of the test's screens outlive it too: a post of the app's background work that lands after the test
            // (a list's new rows) would lay a screen out while the next test starts, before its application exists, where a
            // view that reads the application fails (a floating action button's animator); they are closed with the test.
            Class.forName(Windows::class.java.name, true, bootstrappedMethod.declaringClass.classLoader).getMethod("close").invoke(null)
            super.afterTest(method, bootstrappedMethod)
        }

        companion object {
            private const val PACKAGE = "it.mivenia.android"

            /** The backend stand-in the app of each test talks to. */
            val server = ListingsServer(File(ListingsServer.DATA_FILE))

            /** The port the server answers on. */
            val port: Int by lazy { server.start() }
        }
    }

    /** The windows of the test's screens (run in the test's sandbox). */
    object Windows {
        /** Removes each window at once: its views leave it, and no later post lays them out. */
        @JvmStatic
        fun close() {
            val global = WindowManagerGlobal.getInstance()
            @Suppress("UNCHECKED_CAST")
            (WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList().forEach { global.removeView(it, true) }
        }
    }

    /** Compose's UI dispatcher of the main looper, as each test finds it (run in the test's sandbox). */
    object UiDispatcher {
        /** Posts the dispatcher again when it still counts a post of it as pending: its queue runs on the new test's looper. */
        @JvmStatic
        fun resume() {
            val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
            if (!main.isInitialized()) return
            val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
            val scheduled = listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")
                .map { AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true } }
            if (scheduled.none { it.getBoolean(dispatcher) }) return
            scheduled.forEach { it.setBoolean(dispatcher, false) }
            dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
        }
    }

    /**
     * The search's defaults (the currency and unit of its price and surface steps) and the filters built with them, each
     * read once a process (run in the test's sandbox, made before its first test).
     */
    object SearchDefaultsOfTheProcess {
        private val fields = listOf("initializer", "_value").map { Class.forName("kotlin.SynchronizedLazyImpl").getDeclaredField(it).apply { isAccessible = true } }

        /** Each one's state before its first read. */
        private val unread = listOf(SearchDefaults::class.java to "primaryItems", SearchDefaults::class.java to "secondaryItems",
            SearchDefaults::class.java to "tertiaryItems", SearchFilters::class.java to "allFilters", Class.forName("app.search2.SearchFilterGroupsKt") to "filtersByRootValue\$delegate")
            .map { (owner, name) -> owner.getDeclaredField(name).apply { isAccessible = true }.get(null) }
            .associateWith { built -> fields.map { it.get(built) } }

        /** Puts each back unread, so that the new test's user is read at its first use. */
        @JvmStatic
        fun forget() = unread.forEach { (built, state) -> fields.zip(state).forEach { (field, value) -> field.set(built, value) } }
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
