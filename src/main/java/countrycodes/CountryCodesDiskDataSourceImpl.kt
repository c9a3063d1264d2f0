/*
 * Reads the bundled country-code JSON asset on the IO dispatcher and parses it with Gson into
 * CountryCode objects. It then sets each object's label to the country's name in the current
 * locale. The list is returned wrapped in Success, and any other failure becomes an ErrorState.
 */
package countrycodes

import android.content.res.AssetManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import context.ContextRepository
import app.delegate.BatchSizer
import it.mivenia.android.countrycodes.domain.model.CountryCode
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.helpers.LocaleProvider
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success

/** Loads country codes from bundled assets list. */
class CountryCodesDiskDataSourceImpl(
    private val assets: AssetManager,
    contextRepository: ContextRepository,
    batchSizer: BatchSizer
) {

    /** Loads the bundled country codes with their names localized for the current locale. */
    suspend fun loadCountryCodes(): Result2<List<CountryCode>> {
        // The locale is built once from LocaleProvider's language and country, before the switch
        // to the IO dispatcher, and it is the display language for every label.
        val locale = Locale(LocaleProvider.language(), LocaleProvider.country())
        return try {
            Success(
                withContext(Dispatchers.IO) {
                    assets.open("international_countries_codes.json")
                        .bufferedReader()
                        .use { it.readText() }
                        .let { Gson().fromJson<List<CountryCode>>(it, object : TypeToken<List<CountryCode>>() {}.type) }
                        .map { country ->
                            country.apply {
                                // A Locale with an empty language and isoCode as its region yields
                                // the country name in the target locale, for example "IT" shown
                                // under an English locale gives "Italy"; apply changes each parsed
                                // object in place.
                                label = Locale("", isoCode).getDisplayCountry(locale)
                            }
                        }
                })
        }catch (c: CancellationException) {
            // Cancellation is rethrown so it is not turned into an ErrorState; this catch must
            // come before the Throwable catch, which would otherwise swallow it.
            throw c
        }
        catch (e: Throwable) { ErrorState(e) }
    }
}
