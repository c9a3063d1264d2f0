/*
 * Configures the application process: onCreate enables the Braze SDK from the app config, then
 * initializes the Didomi consent manager when one exists. Hilt fills the injected fields, and the
 * other services are built lazily through ApplicationServiceFactory. Braze is configured before it
 * is enabled. One activity lifecycle listener is kept in BrazeManager so that it can be reused.
 */
package com.fenrorix.android

import ad2.CallbackAdapter
import app.analytics2.UserAnalyticsTracker
import android.content.res.Resources
import android.support.v4.media.session.b_2
import android.view.ContextThemeWrapper
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.support.BrazeLogger
import app.consent.DidomiConsentManager
import consent.DidomiReadyCallback
import app.animation.ApplicationContextSource
import app.animation.ConfigStore
import app.di.AppComponent2
import app.di.ApplicationServiceFactory
import app.di.ExperimentAndPushHandler
import app.di.MapModule
import app.di.PropertyValueMapper
import app.di.SortOptions
import errors.EmptyErrorHandler
import javax.inject.Inject
import listings.AdDetailDao
import app.logging2.Logger3
import app.braze.BrazeManager
import privacy.AdInfo
import reactive.CallbackObserver
import reporting.AdInfoSerializer
import scheduling.AppSchedulers
import app.usecase.AppServiceLocator
import theming.ColorUtils
import tracker.TrackerRegistry
import util.ContextUtils

/**
 * Application that stays alive during whole lifecycle of the app
 */
class FenroRixApplication : Hilt_FenroRixApplication() {

  /**
   * lateinit: reading this field before Hilt has injected it throws
   * UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var settingsStore: MapModule

  @Inject
  lateinit var analyticsReporter: AdInfoSerializer

  /**
   * Each lazy service is created on first access and then cached. didomiHolder may stay null, and
   * in that case onCreate skips the Didomi setup.
   */
  val appSettings: UserAnalyticsTracker by lazy { ApplicationServiceFactory.createAppSettings(this) }
  val consentManager by lazy { ApplicationServiceFactory.provideConsentHandler(this) }
  val didomiHolder : AdInfo? by lazy { ApplicationServiceFactory.provideAppTagsHolder(this) }

  private val pendingCallbacks = mutableListOf<Any>()

  companion object {
    @JvmField val DEFAULT_VALUE = 0

    /** Read by Java callers before touching the application's lazily built services. */
    @JvmField val initFlag = 0
  }

  /** The consent manager (Didomi), or null when consent is not asked. */
  fun consentManager(): AdInfo? = didomiHolder

  /**
   * Runs Hilt injection first, then builds the component from the application context and the
   * config held by AppServiceLocator.
   */
  fun createLocalizationComponent():
      ApplicationContextSource {
    hiltInternalInject()
    return ApplicationContextSource(
        AppServiceLocator.getApplication().applicationContext, AppServiceLocator.getConfig(),
        PropertyValueMapper()
    )
  }

  fun getDidomiComponent(): AdInfo? = didomiHolder

  /**
   * The application-wide tracker registry, the singleton the application component provides.
   */
  fun trackerRegistry(): TrackerRegistry =
      (generatedComponent() as AppComponent2).provideRepositoryProvider.get() as TrackerRegistry

  /** The sort options a deeplink's search may order by: the application's sort options. */
  fun linkConfig(): AdDetailDao = createDataSources()

  /**
   * Builds a new AdDetailDao on each call. The first and third lists hold the same six sort
   * options, with relevance first, and an empty list sits between them.
   */
  fun createDataSources(): AdDetailDao =
      AdDetailDao(
          listOf(SortOptions.relevanceSort, SortOptions.maxPriceSort, SortOptions.minPriceSort, SortOptions.surfaceSort, SortOptions.bedroomsSort, SortOptions.recentSort),
          emptyList(),
          listOf(SortOptions.relevanceSort, SortOptions.maxPriceSort, SortOptions.minPriceSort, SortOptions.surfaceSort, SortOptions.bedroomsSort, SortOptions.recentSort))

  /**
   * Leaves Braze disabled when messaging is off. When messaging is on, a blank API key or a blank
   * endpoint disables Braze and throws IllegalArgumentException out to the caller, here onCreate.
   */
  fun initBraze() {
    val config = AppServiceLocator.getConfig()
    AppServiceLocator.getComponent()
    if (!config.isMessagingEnabled()) {
      BrazeManager.disable(this)
      return
    }
    val brazeApiKey = config.getInstallationId()
    val brazeCustomEndPoint = config.getBrazeEndpoint()

    // Created only when screenshots are allowed, and loaded only after Braze is enabled.
    val imageRecognition =
        if (config.isScreenshotAllowed()) {
          ConfigStore(this, 17, 0.toByte())
        } else {
          null
        }

    Logger3.debug("Braze-Immo", "Enable Braze SDK")
    // Debuggable builds get level 2 (verbose). Int.MAX_VALUE is above every log priority, so other
    // builds get no Braze logging.
    BrazeLogger.setLogLevel(if (ContextUtils.isDebuggable(this)) 2 else Int.MAX_VALUE)

    if (!brazeApiKey.isBlank()) {
      if (!brazeCustomEndPoint.isBlank()) {
        val configurationBuilder =
            BrazeConfig.Builder()
                .setApiKey(brazeApiKey)
                .setCustomEndpoint(brazeCustomEndPoint)
                .setHandlePushDeepLinksAutomatically(true)

        // A missing drawable or style resource is logged and is not fatal. Setters that ran before
        // the failing lookup stay on the builder, and Braze is still configured.
        try {
          configurationBuilder
              .setSmallNotificationIcon(resources.getResourceEntryName(R.drawable.ic_sale))
              .setLargeNotificationIcon(resources.getResourceEntryName(R.drawable.ic_sale))
              .setDefaultNotificationAccentColor(
                  ColorUtils.resolveAccentColor(ContextThemeWrapper(this, R.style.ThemeFenroRix_Softdrop)))
        } catch (e: Resources.NotFoundException) {
          Logger3.error("Braze-Immo", "Cannot load push icon for Braze", e)
        }

        Braze.configure(this, configurationBuilder.build())
        Braze.enableSdk(this)
        // Loads on the io scheduler, and any load error is handed to EmptyErrorHandler.
        imageRecognition?.also { configStore ->
          configStore.load().subscribeOn(AppSchedulers.io()).observeOn(AppSchedulers.io())
              .subscribe(CallbackObserver(EmptyErrorHandler.INSTANCE, CallbackAdapter(ExperimentAndPushHandler(this, 1), 23)))
        }
        // Registers the listener only when none is stored yet, so repeated calls do not add a
        // second set of activity callbacks.
        BrazeManager.lifecycleCallbacks =
            BrazeManager.lifecycleCallbacks
                ?: BrazeActivityLifecycleCallbackListener(true, true).also {
                  registerActivityLifecycleCallbacks(it)
                }
      } else {
        BrazeManager.disable(this)
        throw IllegalArgumentException("Invalid Braze Custom Endpoint when configuring Braze")
      }
    } else {
      BrazeManager.disable(this)
      throw IllegalArgumentException("Invalid Braze API Key when configuring Braze")
    }
  }

  override fun onCreate() {
    super.onCreate()
    // When b_2.r(this) returns true, neither Braze nor Didomi is set up for this process.
    if (b_2.r(this)) {
      return
    }
    initBraze()
    // The holder must be a DidomiConsentManager, or the cast throws ClassCastException. initialize
    // runs before the onReady callback is registered.
    getDidomiComponent()?.also { consentManager ->
      with(consentManager as DidomiConsentManager) {
        didomi.initialize(application, initParams)
        didomi.onReady(DidomiReadyCallback(this, 0))
      }
    }
  }
}
