/*
 * Checks that choosing a language sets both the app language and the default locale, and that a
 * later null choice leaves them as they were. The language and locale in force when the test
 * instance is made are restored after each test.
 */
package app.helpers

import android.app.Application
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountryHelperTest {

    private val defaultLocale = Locale.getDefault()
    private val appLanguage = LocaleProvider.currentLanguage()

    @After
    fun restoreLanguage() {
        // The language is restored through the same helper, then the JVM default locale is reset,
        // since the helper changes it too.
        CountryHelper(RuntimeEnvironment.getApplication()).updateLanguage(appLanguage)
        Locale.setDefault(defaultLocale)
    }

    @Test
    fun aChosenLanguageBecomesTheAppLanguageAndNoChoiceKeepsIt() {
        val settings = CountryHelper(RuntimeEnvironment.getApplication())

        settings.updateLanguage("fr")
        // Null right after "fr" must not reset anything.
        settings.updateLanguage(null)

        assertEquals("fr", LocaleProvider.currentLanguage())
        assertEquals("fr", Locale.getDefault().language)
    }
}
