package gms.auth

import android.content.Context
import android.content.SharedPreferences
import app.context.ClearPrefsAction
import app.context.ContextSupplier
import app.context.ReadIntAction
import app.context.ReadPolygonsAction
import app.context.RemoveKeyAction
import app.context.WriteIntAction
import app.context.WritePolygonsAction
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import com.google.gson.Gson
import it.mivenia.android.geo.zone.data.polygons.GeoHashSharedPrefsPolygonsCache.PolygonListCacheModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * The shared-preferences store behind the polygon cache actions of app.context: [prefs] is the
 * store named [name], [prefsHolder] the app-wide preferences, where the int under [key] is kept;
 * entries are written as JSON through [gson].
 *
 * Other callers use this name for unrelated presenters; they need their own members here.
 */
class AccordionSelectionStrategy(
    @JvmField val context: Context,
    @JvmField val name: String,
    @JvmField val key: String,
    gson: Gson,
) {

    /** The JSON codec under its renamed calls. */
    class JsonCodec(private val gson: Gson) {

        /** Reads [json] as a [type]. */
        fun <T> b(type: Class<T>, json: String): T = gson.fromJson(json, type)

        /** Writes [value] as JSON. */
        fun k(value: Any?): String = gson.toJson(value)
    }

    @JvmField
    val gson: JsonCodec = JsonCodec(gson)

    /** The names of the services registered here, as a script host lists them. */
    val names: ArrayList<String> = ArrayList()

    /** The settings of the services registered here, as a script host keeps them; null until set. */
    var config: Any? = null

    /** The app-wide preferences, opened on first use. */
    @Suppress("UNCHECKED_CAST")
    val prefsHolder: Lazy<SharedPreferences> = lazy { ContextSupplier(this, 0).invoke() as SharedPreferences }

    private val namedPrefs: Lazy<SharedPreferences> = lazy { ContextSupplier(this, 1).invoke() as SharedPreferences }

    /** The store named [name], opened on first use. */
    val prefs: SharedPreferences
        get() = namedPrefs.value

    /** The int stored under [key]; 0 when none is stored. */
    suspend fun readRetryCount(): Result2<Int> = runCatchingResult { ReadIntAction(this).invoke() }

    /** Stores [count] under [key]. */
    suspend fun setRetryCount(count: Int) {
        WriteIntAction(this, count).invoke()
    }

    /**
     * Waits [RETRY_WAIT_MILLIS] before the polygon cache is read again; PolygonFetcher does this
     * once, while the count under [key] is below 4.
     */
    suspend fun waitBeforeRetry() {
        delay(RETRY_WAIT_MILLIS)
    }

    /** The polygon list stored under [key]; throws when none is stored. */
    internal suspend fun readPolygons(key: String): PolygonListCacheModel = ReadPolygonsAction(this, key).invoke()

    /** Stores [model] under [key], replacing any earlier entry. */
    internal suspend fun writePolygons(key: String, model: PolygonListCacheModel) {
        WritePolygonsAction(this, key, model).invoke()
    }

    /** Same as [readPolygons], with a missing or unreadable entry returned as an [ErrorState]. */
    internal suspend fun readCache(key: String): Result2<PolygonListCacheModel> = runCatchingResult { readPolygons(key) }

    /** Same as [writePolygons], with a failure returned as an [ErrorState]. */
    internal suspend fun writeCache(key: String, model: PolygonListCacheModel): Result2<Unit> =
        runCatchingResult { writePolygons(key, model) }

    /** Removes the entry under [key]. */
    suspend fun evict(key: String): Result2<Unit> = runCatchingResult { RemoveKeyAction(this, key).invoke() }

    /** Drops every stored entry of the store named [name]. */
    suspend fun pruneExpired(): Result2<Unit> = runCatchingResult { ClearPrefsAction(this).invoke() }

    private inline fun <T> runCatchingResult(block: () -> T): Result2<T> = try {
        Success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ErrorState(e)
    }

    /** As the ad description presenter: the description view it drives. */
    lateinit var view: ad.description.view.AdDescriptionView

    /** As the ad description presenter: drives [view], translating through [repository]. */
    constructor(context: Context, view: ad.description.view.AdDescriptionView, repository: ad2.AdRepository) :
        this(context, "", "", Gson()) {
        this.view = view
        this.repository = repository
    }

    /**
     * As the advertiser panel's presenter: runs the contact buttons of [panel] (an advertiser panel
     * view, which takes the buttons' actions), telling [tracker] of the contacts, under [config].
     */
    constructor(panel: android.view.View, tracker: analytics.AnalyticsTracker, config: app.config.AppConfig) :
        this(panel.context, "", "", Gson()) {
        contactPresenter = contact.ContactButtonPresenter(panel as app.advertiser.AdvertiserSheetActions, tracker, config)
    }

    /** As the advertiser panel's presenter: the presenter of the panel's contact buttons. */
    lateinit var contactPresenter: contact.ContactButtonPresenter

    /** As the ad description presenter: the repository the translation is asked of. */
    lateinit var repository: ad2.AdRepository

    /** As the ad description presenter: the line the full description opens under (the ad's code). */
    var title: String = ""

    /**
     * As the ad description presenter: shows the ad's description, or the empty state when the
     * ad has none.
     */
    fun render() {
        val description = ad.description
        val hasDescription = !description.isNullOrBlank()
        view.binding.emptyState.rowView.visibility = if (hasDescription) android.view.View.GONE else android.view.View.VISIBLE
        view.binding.readAllView.visibility = if (hasDescription) android.view.View.VISIBLE else android.view.View.GONE
        if (hasDescription) {
            view.binding.readAllView.setText(description)
        }
    }

    /** As the ad description presenter: the ad whose description is shown (and translated). */
    lateinit var ad: it.mivenia.android.ad.domain.model.Ad

    /** As the ad description presenter: the running translation task, if one was started. */
    var task: app.ad.AdTask? = null

    /** As the ad description presenter: stops the running translation task, if any. */
    fun dispose() {
        task?.unsubscribe()
    }

    private companion object {
        // How long waitBeforeRetry waits
        const val RETRY_WAIT_MILLIS = 1000L
    }
}
