package sensor

import accessors.Managers
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Patterns
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.account.AccountState
import app.login2.UserManager
import app.di.getInstance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Small helpers shared by screens: argument bundles, text checks, safe activity starts and the
 * user manager lookup.
 */
object BundleUtils {
    /** A thread's message list; see [app.messaging.thread.ThreadMessageList]. */
    @JvmStatic
    fun MessageList(
        listState: androidx.compose.foundation.lazy.LazyListState,
        messages: kotlinx.coroutines.flow.Flow<Any?>,
        onImageClick: (Int, chat.ImageMessage) -> Unit,
        onDocumentClick: (chat.DocumentMessage?) -> Unit,
        onRemoteVisitClick: (chat.VisitPlanMessage) -> Unit,
        onLoadStatesUpdated: (Boolean, String?) -> Unit,
        onListLoaded: () -> Unit,
        onScrolled: () -> Unit,
        modifier: androidx.compose.ui.Modifier,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = app.messaging.thread.ThreadMessageList(
        listState, messages, onImageClick, onDocumentClick, onRemoteVisitClick, onLoadStatesUpdated,
        onListLoaded, onScrolled, modifier, composer, changed,
    )


    /** [MessageList] for callers that hold the list's scroll [repository] rather than its state. */
    @JvmStatic
    fun ItemList(
        repository: app.animation2.ListRepository,
        messages: kotlinx.coroutines.flow.Flow<Any?>,
        onImageClick: (Int, chat.ImageMessage) -> Unit,
        onDocumentClick: (chat.DocumentMessage?) -> Unit,
        onRemoteVisitClick: (chat.VisitPlanMessage) -> Unit,
        onLoadStatesUpdated: (Boolean, String?) -> Unit,
        onListLoaded: () -> Unit,
        onScrolled: () -> Unit,
        modifier: androidx.compose.ui.Modifier,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = MessageList(
        repository.listState, messages, onImageClick, onDocumentClick, onRemoteVisitClick, onLoadStatesUpdated,
        onListLoaded, onScrolled, modifier, composer, changed,
    )

    /**
     * A thread's message list on [repository]'s list state, for code that passes the composer
     * itself: the paged [items], newest at the bottom, each row drawn as
     * [app.messaging.thread.LazyAttachmentItems] draws it, with a tapped image going to
     * [onImageClick], a tapped document to [onDocumentClick] and a tapped visit plan to
     * [onRemoteVisitClick]. A null [modifier] means the empty one.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun listContent(
        repository: app.animation2.ListRepository,
        items: androidx.paging.compose.LazyPagingItems<*>,
        modifier: androidx.compose.ui.Modifier?,
        onImageClick: Function2<*, *, *>,
        onDocumentClick: Function1<*, *>,
        onRemoteVisitClick: Function1<*, *>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val rows = app.messaging.thread.LazyAttachmentItems(
            items as androidx.paging.compose.LazyPagingItems<chat.ChatListItem>,
            onImageClick as Function2<Any?, Any?, Unit>,
            onDocumentClick as Function1<Any?, Unit>,
            onRemoteVisitClick as Function1<Any?, Unit>,
        )
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.lazy.LazyColumn(
                modifier = modifier ?: androidx.compose.ui.Modifier,
                state = repository.listState,
                reverseLayout = true,
            ) {
                items(items.itemCount) { index -> rows(this, index, androidx.compose.runtime.currentComposer, 0) }
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /**
     * One message row of a thread's lazy list, for code that passes the composer itself: [message]
     * is drawn as its kind asks (text, document, image, visit plan, visit request; anything else
     * draws nothing), with less space above it when a separator sits right above
     * ([isSeparatorPrevious]). A tapped image gives its position and message to [onImageClick], a
     * tapped document itself to [onDocumentClick], a tapped visit plan itself to
     * [onRemoteVisitClick]; a null callback leaves those taps unanswered. Bit 8 of [defaults]
     * leaves [modifier] to its default.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun messageItem(
        scope: androidx.compose.foundation.lazy.LazyItemScope?,
        message: Any?,
        isSeparatorPrevious: Boolean,
        modifier: androidx.compose.ui.Modifier?,
        onImageClick: Function2<*, *, *>?,
        onDocumentClick: Function1<*, *>?,
        onRemoteVisitClick: Function1<*, *>?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        val imageClick = onImageClick as ((Int, chat.ImageMessage) -> Any?)?
        val documentClick = onDocumentClick as ((chat.DocumentMessage?) -> Any?)?
        val visitClick = onRemoteVisitClick as ((chat.VisitPlanMessage) -> Any?)?
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            val topPadding = if (isSeparatorPrevious) 0.dp else 2.dp
            val itemModifier = (if (defaults and 8 != 0 || modifier == null) androidx.compose.ui.Modifier else modifier)
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = topPadding, bottom = 2.dp)
            when (message) {
                is chat.TextMessage -> app.messaging.thread.SimpleMessage(message, itemModifier)
                is chat.DocumentMessage -> app.messaging.thread.ActionMessage(message, itemModifier, documentClick?.let { click -> { document: chat.DocumentMessage -> click(document); Unit } })
                is chat.ImageMessage -> app.messaging.thread.MessagePreviewGrid(message, itemModifier, imageClick?.let { click ->
                    { image: chat.ImageMessage, position: Int -> click(position, image); Unit }
                })
                is chat.VisitPlanMessage -> app.messaging.thread.MessageDetails(message, itemModifier) { visitClick?.invoke(it) }
                is chat.VisitRequestMessage -> app.messaging.thread.StatusMessage(message, itemModifier)
                else -> Unit
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /**
     * [messageItem] for callers that hold the thread list's [listState] rather than the row's item
     * scope (which the row does not use): draws [message] as its kind asks, with the same taps.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun LazyItemList(
        listState: androidx.compose.foundation.lazy.LazyListState,
        message: Any?,
        isSeparatorPrevious: Boolean,
        modifier: androidx.compose.ui.Modifier?,
        onImageClick: Function2<*, *, *>?,
        onDocumentClick: Function1<*, *>?,
        onRemoteVisitClick: Function1<*, *>?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) = messageItem(
        null, message, isSeparatorPrevious, modifier, onImageClick, onDocumentClick, onRemoteVisitClick,
        composer, changed, defaults,
    )

    /**
     * The separators of a thread's lazy list, for code that passes the composer itself: each date
     * separator as its date, centred; other entries as their text. Bit 2 of [changed]'s defaults
     * is not used: a null [modifier] means the default one.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun separatorItem(
        separators: List<Any>,
        modifier: androidx.compose.ui.Modifier?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.layout.Column(modifier = (modifier ?: androidx.compose.ui.Modifier).fillMaxWidth()) {
                for (separator in separators) {
                    androidx.compose.material.Text(
                        text = (separator as? chat.DateSeparator)?.date ?: separator.toString(),
                        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                        modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    )
                }
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /** Shows [content] with [color] (a packed Compose colour value) as its content colour. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun provideContentColor(color: Long, content: @androidx.compose.runtime.Composable () -> Unit) {
        androidx.compose.runtime.CompositionLocalProvider(
            androidx.compose.material3.LocalContentColor provides androidx.compose.ui.graphics.Color(color.toULong()),
            content = content,
        )
    }

    /** Cached "Outlined.Unlock" vector, built on first use by the attachment composables. */
    @JvmStatic
    var unlockIcon: ImageVector? = null

    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    @JvmStatic
    fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    @JvmStatic
    fun <T : Parcelable> getParcelable(bundle: Bundle, key: String, type: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, type)

    @JvmStatic
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, type: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, type)

    /** True when the text holds at least one character. */
    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /** True when the value is neither null nor blank. */
    @JvmStatic
    fun hasValue(value: String?): Boolean = !value.isNullOrBlank()

    /** An id is valid when it is not blank. */
    @JvmStatic
    fun isValid(id: String): Boolean = id.isNotBlank()

    /** True when the text is a web URL. */
    @JvmStatic
    fun isValidUrl(url: String?): Boolean = !url.isNullOrBlank() && Patterns.WEB_URL.matcher(url).matches()

    @JvmStatic
    fun isNotNullOrBlank(text: CharSequence?): Boolean = !text.isNullOrBlank()

    @JvmStatic
    fun toStringOrEmpty(text: CharSequence?): String = text?.toString() ?: ""

    /** The value's text, or an empty string for null. */
    @JvmStatic
    fun asString(value: Any?): String = value?.toString() ?: ""

    @JvmStatic
    fun size(width: Float, height: Float): Size = Size(width, height)

    /** Starts the activity; returns false when no activity can handle the intent. */
    @JvmStatic
    fun startActivitySafely(fragment: Fragment, intent: Intent): Boolean =
        try {
            fragment.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }

    /** A dimension in pixels, read from the fragment's resources on first use. */
    @JvmStatic
    fun lazyDimension(fragment: Fragment, dimenRes: Int): Lazy<Int> =
        lazy(LazyThreadSafetyMode.NONE) { fragment.resources.getDimensionPixelSize(dimenRes) }

    /** Launches the block in the fragment's lifecycle scope, so it ends with the fragment. */
    @JvmStatic
    fun launchInScope(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job =
        fragment.lifecycleScope.launch(block = block)

    /** The account service (login, password recovery, tokens) on the app's shared Retrofit instance. */
    @JvmStatic
    fun getAuthService(): profileapi.ProfileApi =
        app.helpers.ApiClients.getRetrofit().create(profileapi.ProfileApi::class.java)

    /**
     * What the login flows work with: the account repositories (auth service, user info API, batches
     * of 20), the signed-in user, the logout listeners and the app configuration.
     */
    @JvmStatic
    fun profileData(context: Context): app.handlers.ProfileData = app.handlers.ProfileData(
        app.core.FilterCheckRepositories(
            getAuthService(),
            app.helpers.ApiClients.getRetrofit().create(app.users.UserInfoApi::class.java),
            app.delegate.BatchSizer(20),
        ),
        Managers.userManager(context),
        app.usecase.AppServiceLocator.createFeatureFlags(),
        app.usecase.AppServiceLocator.getConfig(),
    )

    @JvmStatic
    fun userManager(context: Context): UserManager = Managers.userManager(context)

    /** The app database for [context], built on first use and shared afterwards. */
    @JvmStatic
    fun fromContext(context: Context): it.mivenia.android.database.MiveniaDb =
        it.mivenia.android.database.MiveniaDb.getInstance(context)

    @JvmStatic
    fun getUserManager(context: Context): UserManager = Managers.userManager(context)

    @JvmStatic
    fun userRepository(context: Context): UserManager = Managers.userManager(context)

    @JvmStatic
    fun provideUserManager(context: Context): UserManager = Managers.userManager(context)

    /** The business account of the session being signed in; none until the login says. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun flowHolder(context: Context): AccountState = AccountState()

    /**
     * The signed-in user's settings as the user info of a screen is read from them (the
     * application component's client report); the map screen asks for it under this name.
     */
    @JvmStatic
    fun currency(context: Context): io.sentry.clientreport.a_2 =
        ((context.applicationContext as components.GeneratedComponentOwner).generatedComponent() as app.di.AppComponent2)
            .provideClientReport()

    /** The user manager the user info of a screen is read with; the map screen asks for it under this name. */
    @JvmStatic
    fun language(context: Context): UserManager = Managers.userManager(context)

    /** The application component's client report ([currency]), as the saved searches list builds its use cases with it. */
    @JvmStatic
    fun createResultHelper(context: Context): io.sentry.clientreport.a_2 = currency(context)

    /** Schedules the background sync of the saved searches for the user of [context]. */
    @JvmStatic
    fun createSyncScheduler(context: Context): app.sync2.SyncScheduler = app.sync2.SyncScheduler(
        app.usecase.AppServiceLocator.getConfig(), Managers.userManager(context), androidx.work.WorkManager.getInstance(context),
    )

    /** The user manager whose signed-in user the saved searches' ad settings follow. */
    @JvmStatic
    fun createAdSettings(context: Context): UserManager = Managers.userManager(context)

    /** The app's session preferences of [context], which the saved-search sync reads and writes. */
    @JvmStatic
    fun create(context: Context): android.content.SharedPreferences = session.SessionStore.preferences(context)

    /** The application component's client report, to which the profile menu reports its failures ([currency]). */
    @JvmStatic
    fun provideErrorReporter(context: Context): io.sentry.clientreport.a_2 = currency(context)

    /** The syncs of the user's data, which the profile's logout and settings cancel and restart ([createSyncScheduler]). */
    @JvmStatic
    fun provideSettingsRepository(context: Context): app.sync2.SyncScheduler = createSyncScheduler(context)

    /** The locale the profile's texts are shown in: the first of [context]'s configuration. */
    @JvmStatic
    fun provideLocaleRepository(context: Context): java.util.Locale =
        androidx.core.os.ConfigurationCompat.getLocales(context.resources.configuration).get(0) ?: java.util.Locale.getDefault()

    /** The installed app's package info (version name and code), as the profile menu shows it. */
    @JvmStatic
    fun provideBuildInfo(context: Context): android.content.pm.PackageInfo =
        context.packageManager.getPackageInfo(context.packageName, 0)

    /**
     * The logout of the profile menu, built from the menu's collaborators: it cancels the syncs of
     * [settingsRepository], swaps the users of [userManager], sends the remote logout, notifies
     * [contentResolver]'s observers and registers the push again. The other arguments are the
     * menu's sections sources, which the logout does not read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun provideSectionsRepository(
        userManager: UserManager,
        contentResolver: android.content.ContentResolver,
        localeRepository: java.util.Locale,
        settingsRepository: app.sync2.SyncScheduler,
        countryRepository: Any?,
        supportedCountries: List<String>,
        buildInfo: android.content.pm.PackageInfo,
        imageLoader: Any?,
        dispatchers: app.delegate.BatchSizer,
    ): app.account.IdUseCase {
        val application = app.usecase.AppServiceLocator.getApplication()
        return app.account.UserLogoutUseCase(
            app.di.Schedulers(),
            null,
            settingsRepository,
            userManager,
            app.account.SessionRequestRunner(
                app.helpers.ApiClients.getRetrofit().create(accountapi.AccountApi::class.java),
                io.sentry.internal.debugmeta.c_2(application),
            ),
            contentResolver,
            app.account.DevicePushManager(application),
            emptyList(),
        )
    }
}
