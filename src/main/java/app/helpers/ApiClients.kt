/*
 * Builds and caches the app's HTTP clients and the adapter objects made on top of them. Each is
 * created on first request and kept in a field of this object. getDefaultClient feeds both
 * getRetrofit and getZalreTixRetrofit, getApiRetrofit builds its own cookie-authenticated client,
 * and getWsRetrofit builds a bearer-token client with a TokenAuthenticator. All the auth
 * components share one refreshAuthTokens lazy and one fair lock, and every client builder reads
 * AppServiceLocator.provider first, so the provider must be set before any of them is called.
 * Smaller helpers add default request parameters, build form bodies, pull session cookies from
 * responses and parse error bodies into ApiError.
 */
package app.helpers

import app.account.FlowHolder
import app.config.AppConfig
import app.config.JsonFactory
import app.core.DataHolder
import app.di.ApplicationServiceFactory
import app.geocoding.CoordinateConverterFactory
import app.logging2.LogWriter
import app.logging2.Logger3
import okhttp3.logging.HttpLoggingInterceptor
import app.galsatro.AppMapAdapter
import app.serialization.ApiError
import app.usecase.AppServiceLocator
import auth4.AuthHeaderInterceptor
import auth4.BearerExpirationInterceptor
import auth4.SessionInterceptor
import auth4.TokenAuthenticator
import bodyconverters.JsonBodyConverterFactory
import chain.Chain
import com.google.firebase.messaging.x_2
import com.fenrorix.android.FenroRixApplication
import common.ContextUtils
import consent.ConsentStepHandler
import converters.JsonConverterFactory
import environment.GeohashGrid
import http.ClientBuilder
import http.FormBody
import http.HttpClient
import http.MediaTypes
import http.Request
import http.authenticator
import http.invoke
import http.connectTimeoutMillis
import http.readTimeoutMillis
import http.setHeader
import http.writeTimeoutMillis
import httpinternal.TimeoutUtils
import interceptors.RetryInterceptor
import io.sentry.okhttp.SentryOkHttpInterceptor
import it.mivenia.android.core.models.data.auth.SessionCookie
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Objects
import java.util.concurrent.locks.ReentrantLock
import messaging.request.MessagingConverterFactory
import messaging.ui.view.BindingFactory
import permissions.PermissionUtils
import restapi.ApiResponse2
import restapi.ParamsInterceptor
import serialization.config.JsonConfig
import session.SessionRefresher
import support.ResponseMapper
import tokens.AuthRefresher
import useragent.FragmentResultHelper
import validation.SessionValidator

object ApiClients {
    /**
     * Cached by getDefaultClient; null until its first call, then reused by getRetrofit and
     * getZalreTixRetrofit.
     */
    @JvmField
    var defaultClient: HttpClient? = null
    /**
     * Built only inside getApiRetrofit while holding this object's monitor; null until then.
     */
    @JvmField
    var apiClient: HttpClient? = null
    /**
     * Cached result of getRetrofit, rooted at the resolved base URL plus the API version prefix.
     */
    @JvmField
    var retrofit: FlowHolder? = null
    /**
     * Cached result of getApiRetrofit, rooted at the same URL as retrofit followed by "api/".
     */
    @JvmField
    var apiRetrofit: FlowHolder? = null
    @JvmField
    var secondaryRetrofit: FlowHolder? = null
    /**
     * Cached result of getZalreTixRetrofit, built on the shared default client.
     */
    @JvmField
    var zalreTixRetrofit: FlowHolder? = null
    /**
     * Cached result of getWsRetrofit, the adapter built on the bearer-token client with the JSON
     * body converter.
     */
    @JvmField
    var wsRetrofit: FlowHolder? = null
    /**
     * One Lazy, whose value is produced on first access, handed to every session interceptor, the
     * BearerExpirationInterceptor and the TokenAuthenticator, so all of them reach the same value.
     */
    @JvmField
    val refreshAuthTokens = lazy(AuthRefresher(17))
    /**
     * Passed as the lock to each of those same auth components; the fairness flag makes waiting
     * threads acquire it roughly in arrival order.
     */
    @JvmField
    val mutex = ReentrantLock(true)

    @JvmStatic
    fun addUserAgent(chain: Chain): Request {
        // Returns a new request built from the chain's current one with User-Agent set from
        // FragmentResultHelper.userAgentData; the chain is not advanced here.
        val newBuilder = chain.request.newBuilder()
        newBuilder.setHeader("User-Agent", FragmentResultHelper.userAgentData)
        return newBuilder.build()
    }

    /**
     * Fills language, currency and measure into map in place, only where the key is missing or
     * mapped to null; for example {language="it"} keeps "it" and gains currency and measure from
     * the settings.
     */
    @JvmStatic
    fun addDefaultParams(map: LinkedHashMap<String, Any?>) {
        if (map["language"] == null) {
            map["language"] = WebUtils.language()
        }
        if (map["currency"] == null) {
            map["currency"] = SettingsKeys.currencyCode()
        }
        if (map["measure"] == null) {
            map["measure"] = MeasureHelper.getMeasureCode()
        }
    }

    @JvmStatic
    fun buildFormBody(params: Map<String, Any?>?): FormBody {
        // A null params map is treated as empty, and copying into a new mutable map leaves the
        // caller's map untouched.
        val params2: MutableMap<String, Any?> = params?.toMutableMap() ?: LinkedHashMap()
        val formBuilder = AppMapAdapter(21)
        if (!params2.isEmpty()) {
            for ((key, value) in params2) {
                // Pairs with a null value are skipped, so a key sent as null ends up absent here
                // and gets its default below.
                if (value == null) continue
                formBuilder.addEncodedPair(key, value.toString())
            }
        }
        // Defaults are appended after the caller's pairs, only for keys missing or null; {q="x",
        // language=null} yields q, then the language, currency and measure defaults.
        if (params2["language"] == null) {
            formBuilder.addEncodedField("language", WebUtils.language())
        }
        if (params2["currency"] == null) {
            formBuilder.addEncodedField("currency", SettingsKeys.currencyCode())
        }
        if (params2["measure"] == null) {
            formBuilder.addEncodedField("measure", MeasureHelper.getMeasureCode())
        }
        return FormBody(formBuilder.primary as ArrayList<String>, formBuilder.secondary as ArrayList<String>)
    }

    /**
     * Assembles an adapter around client and baseUrl. Three ParamsInterceptor entries go into the
     * builder's d list, and the gson JSON converter, the two coordinate converter factories and
     * MessagingConverterFactory go into its c list, in that order.
     */
    @JvmStatic
    fun createRetrofit(baseUrl: String, client: HttpClient): FlowHolder {
        val builder = x_2(4)
        // A null client fails here with the message "client == null" before the builder is
        // touched.
        Objects.requireNonNull(client, "client == null")
        builder.a_7 = client
        builder.b(baseUrl)

        val callAdapters = builder.d as ArrayList<Any>
        callAdapters.add(ParamsInterceptor(1))
        callAdapters.add(ParamsInterceptor(2))
        callAdapters.add(ParamsInterceptor(3))

        // Throws NullPointerException when JsonFactory.gson has not been set, before any converter
        // is registered.
        val gson = JsonFactory.gson ?: throw NullPointerException("gson == null")
        val converters = builder.c as ArrayList<Any>
        converters.add(JsonConverterFactory(gson))

        converters.add(CoordinateConverterFactory.latLngFactory)
        converters.add(CoordinateConverterFactory.lngLatFactory)

        converters.add(MessagingConverterFactory)

        return builder.c()
    }

    @JvmStatic
    fun newClientBuilder(): ClientBuilder {
        val builder = ClientBuilder()
        // Connect, read and write timeouts all get the same value, TimeoutUtils.timeoutMillis
        // applied to 60. Each call returns a fresh builder that the client getters then extend
        // with their own interceptors.
        val duration = 60L
        builder.connectTimeoutMillis = TimeoutUtils.timeoutMillis(duration)
        builder.readTimeoutMillis = TimeoutUtils.timeoutMillis(duration)
        builder.writeTimeoutMillis = TimeoutUtils.timeoutMillis(duration)
        return builder
    }

    @JvmStatic
    fun createRetryInterceptor(): RetryInterceptor {
        // A new interceptor per call, built on ResponseMapper(17) and allowed up to 4 retries;
        // each client getter adds it right after the Sentry interceptor.
        val retryInterceptor = RetryInterceptor(ResponseMapper(17))
        retryInterceptor.maxRetries = 4
        return retryInterceptor
    }

    /**
     * Synchronized on this object, so concurrent first calls build only one adapter.
     * getDefaultClient takes the same monitor and can be called while it is held, because JVM
     * monitors are reentrant.
     */
    @JvmStatic
    @Synchronized
    fun getRetrofit(): FlowHolder {
        val value = retrofit
        if (value == null) {
            val config = AppServiceLocator.config()
            val application = AppServiceLocator.application()
            // Base URL is the resolved host plus the API version prefix, on the shared default
            // client.
            retrofit = createRetrofit(GeohashGrid(config, application).resolveBaseUrl() + config.getApiVersionPrefix(), getDefaultClient())
        }
        return retrofit!!
    }

    /** This object, for callers that lock on it or reach the clients through it. */
    @JvmStatic
    val instance: ApiClients
        get() = this

    /** Same as [getRetrofit]. */
    @JvmStatic
    fun retrofit(): FlowHolder = getRetrofit()

    /** The adapter of the geo sync service; same as [getZalreTixRetrofit]. */
    @JvmStatic
    fun geoRetrofit(): FlowHolder = getZalreTixRetrofit()

    /**
     * Logs the HTTP traffic to the app log: whole requests and responses in debug mode, nothing
     * otherwise.
     */
    @JvmStatic
    fun loggingInterceptor(): HttpLoggingInterceptor {
        // Each call makes a new interceptor, and the debug flag is read once here, so later
        // changes to it do not affect an interceptor already installed.
        val interceptor = HttpLoggingInterceptor { message -> Logger3.debug("OkHttp", "%s", message) }
        interceptor.level = if (logging.Logger.debugMode.value) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.NONE
        }
        return interceptor
    }

    @JvmStatic
    fun getWsRetrofit(): FlowHolder {
        val value = wsRetrofit
        if (value == null) {
            val config = AppServiceLocator.config()
            val application = AppServiceLocator.application()
            val grid = GeohashGrid(config, application)
            val builder = x_2(4)
            val newClientBuilder = newClientBuilder()
            // Throws when the provider has not been set yet
            AppServiceLocator.provider
            val application1 = AppServiceLocator.application()
            val calendar = Calendar.getInstance(Locale.getDefault())
            val userManager = PermissionUtils.userManager(application1)
            val json = JsonConfig.json
            // The BearerExpirationInterceptor gets JsonConfig.json and the current calendar paired
            // in one DataHolder.
            val dataHolder = DataHolder()
            dataHolder.first = json
            dataHolder.second = calendar
            val tokenStore = lazy(ApplicationServiceFactory(application1, 4)) as Lazy<Logout>
            val fallbackLockProvider = mutex
            val logWriter = LogWriter()
            val refresh = refreshAuthTokens
            // Interceptor order on this client: bearer expiration check, SessionValidator, BEARER
            // auth header, the two SearchState entries, Sentry, retry, then any provider
            // interceptors.
            newClientBuilder.addInterceptor(BearerExpirationInterceptor(userManager, refresh, dataHolder, tokenStore, fallbackLockProvider, logWriter))
            val application2 = AppServiceLocator.application()
            val bindingFactory = BindingFactory(application2, 5)
            val listener = ViewStateListener()
            val listener2 = ViewStateListener()
            newClientBuilder.addInterceptor(SessionValidator(bindingFactory, listener, listener2))
            val userManager2 = PermissionUtils.userManager(AppServiceLocator.application())
            newClientBuilder.addInterceptor(AuthHeaderInterceptor(userManager2, AuthHeaderInterceptor.Type.BEARER))
            newClientBuilder.addInterceptor(SearchState(2))
            newClientBuilder.addInterceptor(SearchState(1))
            newClientBuilder.addInterceptor(SentryOkHttpInterceptor())
            newClientBuilder.addInterceptor(createRetryInterceptor())
            for (interceptor in AppServiceLocator.provider.interceptors) {
                newClientBuilder.addInterceptor(interceptor)
            }
            val application3 = AppServiceLocator.application()
            val userManager3 = PermissionUtils.userManager(application3)
            val tokenStore2 = lazy(ApplicationServiceFactory(application3, 5))
            val logWriter2 = LogWriter()
            // The authenticator holds the same refreshAuthTokens and mutex instances as the
            // BearerExpirationInterceptor above, with its own LogWriter.
            val result = TokenAuthenticator()
            result.userProvider = userManager3
            result.refreshAuthTokens = refresh
            result.tokenStore = tokenStore2
            result.mutex = fallbackLockProvider
            result.logger = logWriter2
            newClientBuilder.authenticator = result
            builder.a_7 = HttpClient(newClientBuilder)

            // Debug builds may override the base URL with the "api_ws_base_url" preference; a
            // missing or null value falls back to wsApiBaseUrl, which release builds always use.
            val isDebug = ContextUtils.isDebugBuild(grid.application as FenroRixApplication)
            val appConfig = grid.config as AppConfig
            val baseUrl: String
            if (isDebug) {
                baseUrl = grid.preferences().getString("api_ws_base_url", appConfig.wsApiBaseUrl()) ?: appConfig.wsApiBaseUrl()
            } else {
                baseUrl = appConfig.wsApiBaseUrl()
            }
            builder.b(baseUrl)

            (builder.d as ArrayList<Any>).add(ParamsInterceptor(1))

            // Bodies are converted as application/json through ConsentStepHandler over
            // JsonConfig.json instead of the gson converter. The coordinate factories follow, and
            // MessagingConverterFactory is not registered here.
            val jsonBodyConverter = MediaTypes.parse("application/json")
            val responseParser = JsonConfig.json
            val converter = ConsentStepHandler(responseParser)
            val jsonBodyConverterFactory = JsonBodyConverterFactory(jsonBodyConverter, converter)
            val converters = builder.c as ArrayList<Any>
            converters.add(jsonBodyConverterFactory)

            converters.add(CoordinateConverterFactory.latLngFactory)
            converters.add(CoordinateConverterFactory.lngLatFactory)

            wsRetrofit = builder.c()
        }
        return wsRetrofit!!
    }

    /**
     * Collects PHPSESSID and IMMSESSID cookies from every set-cookie header. Each header is split
     * at ";" and only segments that start exactly with one of those names are kept; each kept
     * segment is then split at "=" into name and value. For example, "PHPSESSID=abc; path=/" gives
     * SessionCookie("PHPSESSID", "abc"). A segment with a leading space, such as the second part
     * of "x=1; PHPSESSID=abc", is dropped.
     */
    @JvmStatic
    fun parseSessionCookies(response: ApiResponse2): ArrayList<SessionCookie> {
        val values = response.rawResponse.headers.values("set-cookie")
        val result = ArrayList<SessionCookie>()
        for (item in values) {
            val parts: List<String> = item.split(";")
            val collection = ArrayList<String>()
            for (item2 in parts) {
                val key = item2
                if (key.startsWith("PHPSESSID") || key.startsWith("IMMSESSID")) {
                    collection.add(item2)
                }
            }
            val result2 = ArrayList<SessionCookie>(collection.size)
            for (item3 in collection) {
                val splitParts = item3.split("=")
                val cookie = SessionCookie(splitParts[0], splitParts[1])
                result2.add(cookie)
            }
            result.addAll(result2)
        }
        return result
    }

    /** The same for a Retrofit [response]: its error body parsed as ApiError. */
    @JvmStatic
    fun executeRequest(response: retrofit2.Response<*>): ApiError? =
        executeRequest(ApiResponse2(response.raw(), response.errorBody()))

    /**
     * Parses the error body into ApiError with the ws adapter's converter, so this call builds
     * that adapter if needed. A null body yields null, and so does any exception, which is logged
     * under "NetworkUtils".
     */
    @JvmStatic
    fun executeRequest(response: ApiResponse2): ApiError? {
        try {
            val body = response.body
            if (body != null) {
                val converter = getWsRetrofit().responseBodyConverter<Any>(ApiError::class.java, emptyArray<Annotation>())
                return converter.convert(body) as ApiError?
            }
        } catch (e: Exception) {
            Logger3.exception("NetworkUtils", e)
        }
        return null
    }

    /**
     * Caches in apiRetrofit an adapter rooted at the resolved host, the API version prefix and
     * "api/".
     */
    fun getApiRetrofit(): FlowHolder {
        val value = apiRetrofit
        if (value == null) {
            val config = AppServiceLocator.config()
            val application = AppServiceLocator.application()
            val apiBaseUrl = "${GeohashGrid(config, application).resolveBaseUrl()}${config.getApiVersionPrefix()}api/"
            val client: HttpClient

            // The client is built at most once, under this object's monitor, which is the same one
            // the @Synchronized getters hold; the adapter itself is created after the block.
            synchronized(this) {
                if (apiClient == null) {
                    val newClientBuilder = newClientBuilder()
                    // Throws when the provider has not been set yet
                    AppServiceLocator.provider
                    val userManager = PermissionUtils.userManager(AppServiceLocator.application())
                    // Order here: COOKIES auth header, SessionRefresher, the two SearchState
                    // entries, Sentry, retry, then provider interceptors; unlike the default
                    // client, there is no SessionInterceptor.
                    newClientBuilder.addInterceptor(AuthHeaderInterceptor(userManager, AuthHeaderInterceptor.Type.COOKIES))
                    val userManager2 = PermissionUtils.userManager(AppServiceLocator.application())
                    val fallbackLockProvider2 = mutex
                    val logWriter = LogWriter()
                    val refresh = refreshAuthTokens
                    val result2 = SessionRefresher(userManager2, refresh, fallbackLockProvider2, logWriter)
                    newClientBuilder.addInterceptor(result2)
                    newClientBuilder.addInterceptor(SearchState(2))
                    newClientBuilder.addInterceptor(SearchState(1))
                    newClientBuilder.addInterceptor(SentryOkHttpInterceptor())
                    newClientBuilder.addInterceptor(createRetryInterceptor())
                    for (interceptor in AppServiceLocator.provider.interceptors) {
                        newClientBuilder.addInterceptor(interceptor)
                    }
                    apiClient = HttpClient(newClientBuilder)
                }
                client = apiClient!!
            }
            val retrofit = createRetrofit(apiBaseUrl, client)
            apiRetrofit = retrofit
        }
        return apiRetrofit!!
    }

    /**
     * Synchronized like getRetrofit. The base URL is the geo sync host followed by
     * config.getCurrencyCode(), on the shared default client.
     */
    @Synchronized
    fun getZalreTixRetrofit(): FlowHolder {
        val value = zalreTixRetrofit
        if (value == null) {
            val config = AppServiceLocator.config()
            val application = AppServiceLocator.application()
            val grid = GeohashGrid(config, application)
            val geoBaseUrl: String
            // Debug builds may take the host from the "geo_sync_base_url" preference, falling back
            // to zalreTixApiBaseUrl when it is missing or null.
            if (ContextUtils.isDebugBuild(application)) {
                geoBaseUrl = grid.preferences().getString("geo_sync_base_url", config.zalreTixApiBaseUrl()) ?: config.zalreTixApiBaseUrl()
            } else {
                geoBaseUrl = config.zalreTixApiBaseUrl()
            }

            val retrofit = createRetrofit(geoBaseUrl + config.getCurrencyCode(), getDefaultClient())
            zalreTixRetrofit = retrofit
        }
        return zalreTixRetrofit!!
    }

    /**
     * Built once under this object's monitor; getRetrofit and getZalreTixRetrofit call it while
     * already holding that monitor.
     */
    @Synchronized
    fun getDefaultClient(): HttpClient {
        val value = defaultClient
        if (value == null) {
            val newClientBuilder = newClientBuilder()
            // Throws when the provider has not been set yet
            AppServiceLocator.provider
            val userManager = PermissionUtils.userManager(AppServiceLocator.application())
            // Order: COOKIES auth header, SessionInterceptor, SessionRefresher, the SearchState
            // entries, Sentry, retry, then provider interceptors. Both session interceptors share
            // refreshAuthTokens and mutex, and each gets its own LogWriter.
            newClientBuilder.addInterceptor(AuthHeaderInterceptor(userManager, AuthHeaderInterceptor.Type.COOKIES))
            val userManager2 = PermissionUtils.userManager(AppServiceLocator.application())
            val refresh = refreshAuthTokens
            val fallbackLockProvider = mutex
            newClientBuilder.addInterceptor(SessionInterceptor(userManager2, refresh, fallbackLockProvider, LogWriter()))
            val userManager3 = PermissionUtils.userManager(AppServiceLocator.application())
            newClientBuilder.addInterceptor(SessionRefresher(userManager3, refresh, fallbackLockProvider, LogWriter()))
            newClientBuilder.addInterceptor(SearchState(2))
            newClientBuilder.addInterceptor(SearchState(1))
            newClientBuilder.addInterceptor(SentryOkHttpInterceptor())
            newClientBuilder.addInterceptor(createRetryInterceptor())
            for (interceptor in AppServiceLocator.provider.interceptors) {
                newClientBuilder.addInterceptor(interceptor)
            }
            defaultClient = HttpClient(newClientBuilder)
        }
        return defaultClient!!
    }
}
