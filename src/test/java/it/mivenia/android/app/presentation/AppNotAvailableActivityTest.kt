package it.mivenia.android.app.presentation

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.arch.core.internal.FastSafeIterableMap
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.MainActivity
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(LaunchActivityTest.DeviceStart::class)
class AppNotAvailableActivityTest {

    @Test
    fun withForceUpdateOnTheUpdateRequiredScreenOpensShowsItsReasonAndItsButtonClosesIt() {
        // The force_update flag is on when the app starts (the brand's flags kept on the device, read as the debug
        // build's settings turn the flag services on); the screen opens as the app comes to the foreground.
        newProcessLifecycle()
        val data = RuntimeEnvironment.getTempDirectory().createIfNotExists("it.mivenia.android-dataDir").toFile()
        val settings = File(data, "shared_prefs/it.mivenia.android_preferences.xml")
        settings.writeText(settings.readText().replace("</map>", "<boolean name=\"config_feature_flags_enabled\" value=\"true\"/></map>"))
        File(data, "shared_prefs/luxury_feature_flags.xml").writeText("<map><boolean name=\"force_update\" value=\"true\"/></map>")
        val application = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val intent: Intent = shadowOf(application).nextStartedActivity
        assertEquals(AppNotAvailableActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(AppNotAvailableActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = views(activity.window.decorView).filterIsInstance<ViewRootForTest>().single()
        val nodes = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
        assertEquals(
            listOf("Update required", "This version of the app is no longer supported. Update the app to go on using it.", "OK"),
            nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        )

        nodes.single { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        assertTrue(activity.isFinishing)
    }

    /**
     * The process's lifecycle as a new process has it, started by the test's application: it is made once a JVM, on the
     * screens of the first test's application only, and stays where that test left it (stopped, after a test that
     * opened no screen), so the screen this test waits for would not open as the app comes to the foreground.
     */
    private fun newProcessLifecycle() {
        val owner = ProcessLifecycleOwner.get()
        listOf("startedCounter", "resumedCounter").forEach { ProcessLifecycleOwner::class.java.getDeclaredField(it).apply { isAccessible = true }.setInt(owner, 0) }
        listOf("pauseSent", "stopSent").forEach { ProcessLifecycleOwner::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(owner, true) }
        LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }.set(owner.lifecycle, FastSafeIterableMap<Any, Any>())
        LifecycleRegistry::class.java.getDeclaredField("state").apply { isAccessible = true }.set(owner.lifecycle, Lifecycle.State.INITIALIZED)
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        (Class.forName("androidx.lifecycle.LifecycleDispatcher").getDeclaredField("initialized").apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
