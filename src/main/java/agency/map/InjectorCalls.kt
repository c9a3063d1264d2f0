package agency.map

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.savedstate.SavedStateRegistry
import app.analytics2.AnalyticsManager
import app.config.AppConfig
import app.di.AppComponent
import app.di.AppComponent2
import com.fenrorix.android.FenroRixApplication
import consent.ConsentRepository
import it.mivenia.android.privacy.presentation.TermsPrivacyActivity
import managers.ActivityComponentManager
import java.util.Collections
import java.util.WeakHashMap

/*
 * The members the activity injector (ActivityInjectorCallback) reads and writes, for the
 * activities that are written with field injection and keep no injection state of their own.
 */

/** The activities whose fields the injector has set, held weakly so finished activities go. */
private val injectedActivities: MutableSet<Activity> =
    Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<Activity, Boolean>()))

/** Whether the injector has set this activity's fields; set once, before the fields are set. */
internal var Activity.injected: Boolean
    get() = this in injectedActivities
    set(value) {
        if (value) injectedActivities.add(this) else injectedActivities.remove(this)
    }

/** The component this activity injects from: the application's component (see [ActivityComponentManager]). */
internal fun Activity.generatedComponent(): Any = ActivityComponentManager(this).generatedComponent()

/**
 * The analytics the screen tracks its reading with, set from the analytics entry point: the
 * screen's [TermsPrivacyActivity.analyticsManager] becomes the app's manager ([AnalyticsManager.instance]).
 */
internal var TermsPrivacyActivity.gtmManager: AnalyticsManager.Companion
    get() = AnalyticsManager
    set(value) {
        analyticsManager = value.instance
    }

/** The app's configuration; the same field as [TermsPrivacyActivity.config]. */
internal var TermsPrivacyActivity.appConfiguration: AppConfig
    get() = config
    set(value) {
        config = value
    }

/** The consent store (Didomi's component) the screen's entries read; the same field as [TermsPrivacyActivity.consentRepository]. */
internal var TermsPrivacyActivity.didomiComponent: ConsentRepository
    get() = consentRepository
    set(value) {
        consentRepository = value
    }

/** The consent store that the privacy screens are given: the application's tracker registry. */
internal fun FenroRixApplication.provideDidomiComponent(): ConsentRepository = trackerRegistry()

/** The application component the activity component reads its singletons from. */
internal val AppComponent.singletonComponent: AppComponent2
    get() = appModule

/** Installs AppCompat's layout inflater factory, as an AppCompat activity does once it has a context. */
internal fun AppCompatDelegate.a() {
    installViewFactory()
}

/** Creates the delegate's state, with no saved state handed over. */
internal fun AppCompatDelegate.d() {
    onCreate(null)
}

/** Takes the state saved under [key] out of the registry; null when there is none. */
internal fun SavedStateRegistry.a(key: String): Bundle? = consumeRestoredStateForKey(key)

/** The main screen's deferred deep link source, over the application's one link store. */
private val deferredLinkSource: app.deferred.DeepLinkSource by lazy {
    app.deferred.DeepLinkSource(app.deferred.DeepLinkResolver(app.usecase.AppServiceLocator.application()))
}

/** The provider of the main screen's deferred deep link source (see [app.deferred.DeepLinkSource]). */
internal val AppComponent2.providesAppModuleProvider: dagger.internal.Provider<Any>
    get() = dagger.internal.Provider<Any> { deferredLinkSource }
