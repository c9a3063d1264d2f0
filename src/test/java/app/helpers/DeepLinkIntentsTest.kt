package app.helpers

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ResolveInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A plain Application: DeepLinkIntents needs only the package manager.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class DeepLinkIntentsTest {

    private val packageManager = RuntimeEnvironment.getApplication().packageManager

    /** Registers a browser activity that resolves the browse intent, as an installed app would. */
    private fun installBrowser(packageName: String): ResolveInfo {
        val component = ComponentName(packageName, "$packageName.Browser")
        shadowOf(packageManager).addActivityIfNotPresent(component)
        shadowOf(packageManager).addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
        })
        return packageManager.queryIntentActivities(DeepLinkIntents.browseIntent, 0)
            .first { it.activityInfo.packageName == packageName }
    }

    @Test
    fun opensTheOnlyOtherAppDirectlyAndSkipsTheIgnoredOne() {
        val own = installBrowser("it.mivenia.android.self")
        val browser = installBrowser("org.example.browser")

        val intent = DeepLinkIntents.createAppChooserIntent(
            packageManager, DeepLinkIntents.browseIntent, listOf(own, browser, browser), "IT.MIVENIA.ANDROID.SELF"
        )

        assertEquals(ComponentName("org.example.browser", "org.example.browser.Browser"), intent!!.component)
        assertEquals(Intent.ACTION_VIEW, intent.action)
    }

    @Test
    fun offersAChooserWithEveryTargetOnceWhenSeveralAppsCanOpenIt() {
        val first = installBrowser("org.example.first")
        val second = installBrowser("org.example.second")
        val third = installBrowser("org.example.third")

        val chooser = DeepLinkIntents.createAppChooserIntent(
            packageManager, DeepLinkIntents.browseIntent, listOf(first, second, third), null
        )!!

        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val main = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("org.example.third", main.component!!.packageName)
        val initial = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.map { (it as Intent).component!!.packageName }
        assertEquals(listOf("org.example.first", "org.example.second"), initial)
    }

    @Test
    fun returnsNothingWhenNoAppIsFound() {
        assertNull(DeepLinkIntents.createAppChooserIntent(packageManager, DeepLinkIntents.browseIntent, emptyList(), null))
    }
}
