package privacy

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import license.model.Library

/**
 * The open source libraries the app is built with and their licences, read once from the list
 * packaged in the app's assets. The list stays empty when the asset is missing or unreadable.
 */
class LicensesViewModel(application: Application) : AndroidViewModel(application) {

    private val mutableLicenses = MutableStateFlow<List<Library>>(emptyList())

    val licenses: StateFlow<List<Library>> = mutableLicenses.asStateFlow()

    init {
        viewModelScope.launch {
            mutableLicenses.value = withContext(Dispatchers.IO) { readLibraries() }
        }
    }

    private fun readLibraries(): List<Library> = try {
        val text = getApplication<Application>().assets.open(LIBRARIES_ASSET)
            .bufferedReader()
            .use { it.readText() }
        JSON.decodeFromString(ListSerializer(Library.serializer()), text)
    } catch (e: java.io.IOException) {
        emptyList()
    } catch (e: kotlinx.serialization.SerializationException) {
        emptyList()
    }

    private companion object {
        /** Where the build puts the list of the app's libraries. */
        const val LIBRARIES_ASSET = "app/cash/licensee/artifacts.json"

        val JSON = Json { ignoreUnknownKeys = true }
    }
}
