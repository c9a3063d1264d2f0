package country

import android.content.Context
import app.config.AppConfig
import app.menu.items.MenuItem2
import app.usecase.AppServiceLocator

/**
 * The country the app runs for, as the profile menu reads it: its configuration, the menu
 * sections it hides, the countries the user may switch to, and what happens once the data of the
 * previous country was reset.
 */
object CountryManager {

    /** The configuration of the current country. */
    fun configuration(): AppConfig = AppServiceLocator.getConfig()

    /** The configuration of the current country, for [context]'s screens. */
    fun provideCountryConfig(context: Context): AppConfig = configuration()

    /** The custom menu sections of the current country: none beyond the built-in ones. */
    fun hiddenSections(): List<MenuItem2> = emptyList()

    /** The countries the user may switch to, by country code: none besides the current one. */
    fun supportedCountries(): List<String> = emptyList()

    /** Once the previous country's data is reset, the app starts again for the new country. */
    fun onSwitchCountryAction() {
        AppServiceLocator.initializeApp()
    }
}
