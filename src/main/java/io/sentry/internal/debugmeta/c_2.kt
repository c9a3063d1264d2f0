package io.sentry.internal.debugmeta

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.constraintlayout.motion.widget.MotionLayout
import logging.Logger
import remoteconfig.RemoteConfigFlagsProvider
import search2.SearchState
import alerts.Frequency
import app.animation.TokenStore
import it.mivenia.android.search.data.entity.Search
import search.data.models.SaveSearchBody
import java.util.UUID

/**
 * Two-slot holder shared by several roles; [a] tells the role of a holder built with an explicit
 * kind. The slots are [b] and [c]:
 * - an application context ([C] preferences, [z] installation id), optionally with a factory in c;
 * - the chained remote config flags: the providers in b, queried in order, and the deserializer in
 *   c ([e], [a], [v]);
 * - a search parameter mapping: the parameter keys in b ([value]) and the mapping function in c;
 * - kind 13, a carousel transition listener: b runs when the end state is reached, c when the start
 *   state is reached;
 * - kind 21, the social login call run by [call]: the profile data in b, the social login form in c.
 */
class c_2 : MotionLayout.TransitionListener, java.util.concurrent.Callable<Any?> {

    @JvmField
    val a: Int

    @JvmField
    val b: Any?

    @JvmField
    val c: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        a = kind
        b = first
        c = second
    }

    constructor(first: Any?, second: Any?) : this(0, first, second)

    constructor(context: Context) : this(0, context, null)

    constructor(
        keys: List<String>,
        mapping: ((SearchState, List<String>, Any?) -> Any?)?,
    ) : this(0, keys, mapping)

    /**
     * Kind 21: signs in with the social account of the form in [c] and gives the server's session
     * as a success; a 404 answer means the social account is not registered yet.
     */
    override fun call(): Any? {
        check(a == 21) { "Kind $a is not a call" }
        val form = c as auth.model.SocialLoginFormModel
        val api = it.mivenia.android.presentation.ServiceCreation.create(accountapi.AccountApi::class.java, "create(...)")
        val request = app.auth.dto.SocialLoginRequest(form.socialUserName, form.socialUserId.orEmpty(), form.deviceFingerprint)
        return try {
            val response = kotlinx.coroutines.runBlocking { api.socialLogin(request) }
            val body = response.body()
            when {
                response.isSuccessful && body != null -> app.usecase.Success(body)
                response.code() == 404 -> app.usecase.ErrorState(it.mivenia.android.profile.data.UserNotRegisteredError(form))
                else -> app.usecase.ErrorState(retrofit2.HttpException(response))
            }
        } catch (e: java.util.concurrent.CancellationException) {
            throw e
        } catch (e: Exception) {
            app.usecase.ErrorState(e)
        }
    }

    /**
     * The parameter keys of a search parameter mapping.
     */
    @Suppress("UNCHECKED_CAST")
    val value: List<String>
        get() = b as List<String>

    /**
     * The app's default preferences, where first_start and the installation id are kept.
     */
    fun C(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(b as Context)

    /**
     * The installation id sent with login and token requests; made once and then kept in [C].
     */
    fun z(): String {
        val preferences = C()
        val stored = preferences.getString("installation_id", null)
        if (stored != null) {
            return stored
        }
        val installationId = UUID.randomUUID().toString()
        preferences.edit().putString("installation_id", installationId).apply()
        return installationId
    }

    /**
     * The save-search request body for [search] under [searchName], built with the app context in
     * [b]: the push token last sent from this device (empty while none was), the search's alert
     * frequency (immediate, daily, else weekly), its active-search flag, version and filters.
     */
    fun D(search: Search, searchName: String): SaveSearchBody = SaveSearchBody(
        deviceToken = TokenStore(b as Context).readToken().orEmpty(),
        deviceTokenType = "fcm",
        searchName = searchName,
        notificationFrequency = when {
            search.isImmediatePushEnabled -> Frequency.IMMEDIATE
            search.isDailyPushEnabled -> Frequency.DAILY
            else -> Frequency.WEEKLY
        },
        isActiveSearchEnabled = search.isActiveSearchEnabled,
        // A search made by the filters holds its version among its filters, as the app's search map gives it.
        searchVersion = (search.version ?: search.filters?.get("search_version")?.toString()).orEmpty(),
        query = search.filters?.entries?.associate { (key, value) -> key.toString() to value },
    )

    /**
     * True when the app must be updated before it can be used.
     */
    fun e(): Boolean = getBoolean("force_update")

    /**
     * True while the service is down and the app cannot be used.
     */
    fun a(): Boolean = getBoolean("system_down")

    /**
     * True when the rating prompt must not be shown.
     */
    fun v(): Boolean = getBoolean("rating_prompt_disabled")

    /**
     * True when saved searches may have real-time push alerts.
     */
    fun w(): Boolean = getBoolean("real_time_alerts_enabled")

    /**
     * True when saved searches may have immediate alerts.
     */
    fun l(): Boolean = getBoolean("immediate_alerts_enabled")

    /** Same as [j]: the alert limits of the remote config. */
    fun alertsConfig(): it.mivenia.android.flags.AlertsRemoteConfig = j()

    /**
     * The results count from which a new saved search gets daily rather than immediate push
     * alerts by default; 0 (daily always) when no provider holds it.
     */
    fun u(): Int {
        for (flagsProvider in b as List<*>) {
            flagsProvider as RemoteConfigFlagsProvider
            val value = flagsProvider.getIntFlag("alerts_daily_push_threshold")
            if (value != null) {
                return value
            }
        }
        return 0
    }

    /**
     * The alert limits (searches and results per alert kind); the defaults when no provider holds
     * them or their JSON cannot be read.
     */
    fun j(): it.mivenia.android.flags.AlertsRemoteConfig {
        for (flagsProvider in b as List<*>) {
            flagsProvider as RemoteConfigFlagsProvider
            val json = flagsProvider.getString("alerts_config") ?: continue
            val config = runCatching {
                com.google.gson.Gson().fromJson(json, it.mivenia.android.flags.AlertsRemoteConfig::class.java)
            }.getOrNull()
            if (config != null) {
                return config
            }
        }
        return it.mivenia.android.flags.AlertsRemoteConfig()
    }

    /**
     * Providers are queried in order, the first one holding the flag wins; false when none does.
     */
    private fun getBoolean(key: String): Boolean {
        for (flagsProvider in b as List<*>) {
            flagsProvider as RemoteConfigFlagsProvider
            val value = flagsProvider.getBoolean(key)
            if (value != null) {
                Logger.d("ChainedRemoteConfigFlagsProvider", "Getting \"$key\" value from provider ${flagsProvider.name}")
                return value
            }
            Logger.w("ChainedRemoteConfigFlagsProvider", "\"$key\" not found in provider ${flagsProvider.name}")
        }
        Logger.w(
            "ChainedRemoteConfigFlagsProvider",
            "\"$key\" not found on any provider, retrieving value from the default provider"
        )
        return false
    }

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
    }

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        if (motionLayout == null) {
            return
        }
        if (currentId == motionLayout.endState) {
            (b as () -> Unit).invoke()
        } else if (currentId == motionLayout.startState) {
            (c as () -> Unit).invoke()
        }
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
    }

    companion object {
        /**
         * The resources of [packageName] and that package, where the licence screens find their
         * layouts; the app's own resources and package when that package is not installed or not
         * named.
         */
        @JvmStatic
        fun J(context: Context, packageName: String?): com.google.android.gms.oss.licenses.OssLicensesActivity.LicenseResources {
            if (packageName == null) {
                return com.google.android.gms.oss.licenses.OssLicensesActivity.LicenseResources(context.resources, context.packageName)
            }
            return try {
                com.google.android.gms.oss.licenses.OssLicensesActivity.LicenseResources(
                    context.packageManager.getResourcesForApplication(packageName),
                    packageName
                )
            } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
                com.google.android.gms.oss.licenses.OssLicensesActivity.LicenseResources(context.resources, context.packageName)
            }
        }
    }
}
