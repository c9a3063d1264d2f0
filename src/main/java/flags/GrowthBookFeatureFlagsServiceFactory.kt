package flags

import flagclients.FlagsHttpClient
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient

/**
 * Gives the GrowthBook flags service what it is built with: the HTTP client of its
 * singleton component, made once on first use and shared afterwards.
 */
class GrowthBookFeatureFlagsServiceFactory {

    @JvmField
    val component = Component()

    class Component {
        @JvmField
        val singletonComponent = SingletonComponent()
    }

    class SingletonComponent {
        private val httpClient: FlagsHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build()
        }

        /** The flags' HTTP client; every call gives the same client. */
        @JvmField
        val httpClientProvider: Provider<FlagsHttpClient> = Provider { httpClient }
    }

    companion object {
        private const val TIMEOUT_SECONDS = 30L

        /** The application's factory. */
        @JvmStatic
        val instance: GrowthBookFeatureFlagsServiceFactory by lazy { GrowthBookFeatureFlagsServiceFactory() }
    }
}
