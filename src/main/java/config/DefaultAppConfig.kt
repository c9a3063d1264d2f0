package config

import app.config.AppConfig
import configsource.OverridingConfigSource

/**
 * The configuration of this build: every value is the build's default unless a debug build holds
 * an override for its key (see [OverridingConfigSource]). The features the app offers
 * default on; other values with no known setting keep the plainest default (off, empty or zero).
 */
class DefaultAppConfig private constructor(private val source: OverridingConfigSource) : AppConfig {

    // Build and app identity

    override fun flavor(): String = source.string("flavor", FLAVOR)

    override fun isDebug(): Boolean = source.isDebugBuild

    override fun applicationId(): String = source.string("application_id", APPLICATION_ID)

    override fun appName(): String = source.string("app_name", APP_NAME)

    override fun appVersion(): String = source.string("app_version", versionName())

    override fun versionName(): String = source.string("version_name", VERSION_NAME)

    override fun versionCode(): Int = source.int("version_code", VERSION_CODE)

    override fun deviceId(): String = source.string("device_id", "")

    override fun language(): String = source.string("language", defaultLanguage())

    override fun defaultLanguage(): String = source.string("default_language", DEFAULT_LANGUAGE)

    override fun defaultCountry(): String = source.string("default_country", DEFAULT_COUNTRY)

    /** Whether the default language is used on first start instead of the device's one. */
    fun forceDefaultLanguage(): Boolean = source.boolean("force_default_language", false)

    override fun getCountryCode(): String = source.string("country_code", defaultCountry())

    /** The path the geo client appends to the geo web service's base url; none by default. */
    override fun getCurrencyCode(): String = source.string("currency_code", "")

    /** The language tag numbers are formatted with when none is given. */
    override fun getDefaultSetting(): String = source.string("default_setting", defaultLanguage().lowercase())

    override fun contentAuthority(): String = source.string("content_authority", "${applicationId()}.provider")

    override fun getFileProviderAuthority(): String =
        source.string("file_provider_authority", "${applicationId()}.fileprovider")

    /** The authority of the app's content provider, which the search conversion writes to. */
    override fun getEndpointPath(): String = source.string("endpoint_path", contentAuthority())

    override fun getApiVersionPrefix(): String = source.string("api_version_prefix", "")

    override fun searchVersion(): String = source.string("search_version", SEARCH_VERSION)

    override fun isFenroRixBrand(): Boolean = source.boolean("fenrorix_brand", true)

    // Store

    /** Name of the data store the search updates keep their state in. */
    override fun storeName(): String = source.string("store_name", applicationId())

    override fun getStoreId(): String = source.string("store_id", applicationId())

    override fun getStoreUrl(): String = source.string("store_url", STORE_URL_PREFIX + getStoreId())

    // Web addresses and paths

    override fun getWebsiteBaseUrl(): String = source.string("website_base_url", WEBSITE_BASE_URL)

    override fun getWebsiteUrl(): String = source.string("website_url", "chi-siamo/")

    override fun getExternalUrl(): String = source.string("external_url", "")

    override fun getAgencyServicesUrl(): String = source.string("agency_services_url", "servizi-agenzie/")

    override fun getHelpUrl(): String = source.string("help_url", "")

    override fun getSupportUrl(): String = source.string("support_url", "")

    override fun getSupportEmail(): String = source.string("support_email", "")

    override fun getSecondaryLabel(): String = source.string("secondary_label", "")

    override fun getLegalTermsPath(): String = source.string("legal_terms_path", "termini-e-condizioni/")

    override fun getTermsOfUseViewPath(): String = source.string("terms_of_use_view_path", "privacy/")

    override fun getSalePropertyPath(): String = source.string("sale_property_path", "vendi-casa/")

    override fun getLanguageOverride(): String = source.string("language_override", "pubblica-annuncio/")

    override fun getEvaluatePropertyPath(): String = source.string("evaluate_property_path", "valuta-casa/")

    override fun getEntryPoint(): String = source.string("entry_point", "")

    override fun getReferralCode(): String = source.string("referral_code", "")

    override fun getLegacyToken(): String = source.string("legacy_token", "")

    override fun getPartnerSlug(): String = source.string("partner_slug", "valutazioni/")

    override fun getLegalNotice(): String = source.string("legal_notice", "")

    override fun getContactPath(): String = source.string("contact_path", "")

    override fun getProfileUpdatePath(): String = source.string("profile_update_path", "")

    override fun getMicropolygonsUrl(): String = source.string("micropolygons_url", "")

    override fun getZonesUrl(): String = source.string("zones_url", "")

    override fun wsApiBaseUrl(): String = source.string("api_ws_base_url", getWebsiteBaseUrl())

    override fun zalreTixApiBaseUrl(): String = source.string("geo_sync_base_url", getWebsiteBaseUrl())

    override fun localityMapsUrl(): String = source.string("locality_maps_url", "")

    override fun staticMapsUrl(): String = source.string("static_maps_url", STATIC_MAPS_URL)

    override fun mapsApiKey(): String = source.string("maps_api_key", "")

    override fun getInstallationId(): String = source.string("braze_api_key", "")

    override fun getBrazeEndpoint(): String = source.string("braze_endpoint", "")

    // Maps and places

    /** Latitude and longitude the map opens on. */
    override fun defaultMapCenter(): DoubleArray =
        source.doubleList("default_map_center", DEFAULT_MAP_CENTER).toDoubleArray()

    /** Same point as [defaultMapCenter], as boxed numbers. */
    override fun defaultCoordinates(): Array<Any> = defaultMapCenter().map { it as Any }.toTypedArray()

    /** Min latitude, min longitude, max latitude, max longitude; empty leaves searches unbounded. */
    override fun getBoundingBox(): List<Double> = source.doubleList("bounding_box", emptyList())

    override fun getCityIds(): List<String> = source.stringList("city_ids", emptyList())

    override fun useLocalitySearch(): Boolean = source.boolean("use_locality_search", false)

    override fun getMaxColumns(): Int = source.int("max_columns", 1)

    // Connectivity

    override fun isOfflineMode(): Boolean = source.boolean("offline_mode", false)

    // Features

    override fun isOnboardingEnabled(): Boolean = source.boolean("onboarding_enabled", true)

    override fun isNotificationStepEnabled(): Boolean = source.boolean("notification_step_enabled", true)

    /** The consent step needs the consent manager, which starts only with its key: off while none is set. */
    override fun isConsentStepEnabled(): Boolean = source.boolean("consent_step_enabled", didomiApiKey().isNotEmpty())

    override fun didomiApiKey(): String = source.string("didomi_api_key", "")

    override fun didomiNoticeId(): String = source.string("didomi_notice_id", "")

    override fun isMessagingEnabled(): Boolean = source.boolean("messaging_enabled", false)

    override fun isFavoritesEnabled(): Boolean = source.boolean("favorites_enabled", true)

    override fun isDarkModeAvailable(): Boolean = source.boolean("dark_mode_available", true)

    override fun isSearchEnabled(): Boolean = source.boolean("search_enabled", true)

    override fun isSearchSavingEnabled(): Boolean = source.boolean("search_saving_enabled", true)

    override fun isSavedSearchAlertsEnabled(): Boolean = source.boolean("saved_search_alerts_enabled", true)

    override fun canAdjustAlerts(): Boolean = source.boolean("can_adjust_alerts", true)

    override fun isActiveSearchAvailable(): Boolean = source.boolean("active_search_available", true)

    override fun isMapPreviewEnabled(): Boolean = source.boolean("map_preview_enabled", true)

    override fun hasOverview(): Boolean = source.boolean("has_overview", true)

    override fun isContractEnabled(): Boolean = source.boolean("contract_enabled", true)

    override fun isFeatureEnabled(): Boolean = source.boolean("feature_enabled", true)

    override fun isPushNotificationsEnabled(): Boolean = source.boolean("push_notifications_enabled", true)

    override fun isNotificationsEnabled(): Boolean = source.boolean("notifications_enabled", true)

    override fun isAgencyLeadEnabled(): Boolean = source.boolean("agency_lead_enabled", true)

    override fun isContactHistoryEnabled(): Boolean = source.boolean("contact_history_enabled", true)

    override fun isPropertyValuationEnabled(): Boolean = source.boolean("property_valuation_enabled", true)

    override fun isPublishListingEnabled(): Boolean = source.boolean("publish_listing_enabled", true)

    override fun isPublishingEnabled(): Boolean = source.boolean("publishing_enabled", true)

    override fun isMyHomeEnabled(): Boolean = source.boolean("my_home_enabled", true)

    override fun isUnderCarouselEnabled(): Boolean = source.boolean("under_carousel_enabled", true)

    override fun isAutoSizeEnabled(): Boolean = source.boolean("auto_size_enabled", false)

    override fun isBiometricEnabled(): Boolean = source.boolean("biometric_enabled", true)

    override fun isAutoLoginEnabled(): Boolean = source.boolean("auto_login_enabled", true)

    override fun isLocationRequired(): Boolean = source.boolean("location_required", true)

    override fun isImageCachingEnabled(): Boolean = source.boolean("image_caching_enabled", true)

    override fun isMaintenanceMode(): Boolean = source.boolean("maintenance_mode", false)

    override fun isRatingPromptEnabled(): Boolean = source.boolean("rating_prompt_enabled", true)

    override fun isDarkThemeForced(): Boolean = source.boolean("dark_theme_forced", false)

    override fun isScreenshotAllowed(): Boolean = source.boolean("screenshot_allowed", false)

    override fun isExperimentalFeaturesEnabled(): Boolean = source.boolean("experimental_features_enabled", true)

    override fun isExperimentEnabled(): Boolean = source.boolean("experiment_enabled", false)

    override fun isResponseCleaningEnabled(): Boolean = source.boolean("response_cleaning_enabled", false)

    override fun isSearchConversionEnabled(): Boolean = source.boolean("search_conversion_enabled", true)

    override fun requiresFirstStartSetup(): Boolean = source.boolean("requires_first_start_setup", false)

    override fun favouritesStateKillSwitch(): Boolean = source.boolean("favourites_state_kill_switch", true)

    override fun getConfig(): Boolean = source.boolean("new_pager_enabled", false)

    override fun useAlternativeCopy(): Boolean = source.boolean("use_alternative_copy", false)

    override fun useAlternativeSubtitle(): Boolean = source.boolean("use_alternative_subtitle", false)

    // Tracking, logging and SDKs

    override fun isAnalyticsEnabled(): Boolean = source.boolean("analytics_enabled", false)

    override fun isTrackingOptOut(): Boolean = source.boolean("tracking_opt_out", false)

    /** Fixed tracking parameters, each "key:value". */
    override fun trackingParameters(): List<String> = source.stringList("tracking_parameters", emptyList())

    override fun isFirebaseAnalyticsEnabled(): Boolean = source.boolean("firebase_analytics_enabled", false)

    override fun isFirebaseTrackerEnabled(): Boolean = source.boolean("firebase_tracker_enabled", false)

    override fun isMarketingTrackerEnabled(): Boolean = source.boolean("marketing_tracker_enabled", false)

    override fun isLuxuryTrackerEnabled(): Boolean = source.boolean("luxury_tracker_enabled", false)

    override fun isFeatureFlagsEnabled(): Boolean = source.boolean("feature_flags_enabled", false)

    override fun isDebugLogging(): Boolean = source.boolean("debug_logging", isDebug())

    override fun isLogcatEnabled(): Boolean = source.boolean("logcat_enabled", isDebug())

    override fun isStrictModeEnabled(): Boolean = source.boolean("strict_mode_enabled", false)

    override fun isSentryEnabled(): Boolean = source.boolean("sentry_enabled", false)

    override fun sentryDsn(): String = source.string("sentry_dsn", "")

    override fun isCrashlyticsEnabled(): Boolean = source.boolean("crashlytics_enabled", false)

    override fun isCrashReportingEnabled(): Boolean = source.boolean("crash_reporting_enabled", false)

    override fun isFacebookEnabled(): Boolean = source.boolean("facebook_enabled", false)

    /** Null when the build has no social SDK app id; an empty id is rejected by the caller. */
    override fun facebookAppId(): String? = source.optionalString("facebook_app_id", null)

    override fun facebookClientToken(): String? = source.optionalString("facebook_client_token", null)

    override fun clientToken(): String = source.string("client_token", "")

    override fun getClientSecret(): String = source.string("client_secret", "")

    override fun getPushSenderId(): String = source.string("push_sender_id", "")

    override fun isGrowthBookEnabled(): Boolean = source.boolean("nordevex_enabled", false)

    /** Must be set whenever GrowthBook is enabled; null otherwise. */
    override fun growthBookHost(): String? = source.optionalString("nordevex_host", null)

    override fun growthBookClientKey(): String? = source.optionalString("nordevex_client_key", null)

    override fun growthBookProject(): String? = source.optionalString("nordevex_project", null)

    companion object {
        /** The build's flavour: the FenroRix brand, tracked as brand "LE". */
        private const val FLAVOR = "fenrorix"

        /** The application id, content provider and file provider authorities share it (see the manifest). */
        private const val APPLICATION_ID = "it.mivenia.android"

        private const val APP_NAME = "Mivenia"

        private const val VERSION_NAME = "1.0"

        private const val VERSION_CODE = 1

        /** First of the offered languages. */
        private const val DEFAULT_LANGUAGE = "it"

        private const val DEFAULT_COUNTRY = "IT"

        /** Version "0" is what a saved search without a version counts as. */
        private const val SEARCH_VERSION = "1"

        /** The service the static map query (sensor, maptype, scale, size, language) is made for. */
        private const val STATIC_MAPS_URL = "https://maps.googleapis.com/maps/api/staticmap"

        /** The site the app's deep links open (the manifest's host); the API is served under it. */
        private const val WEBSITE_BASE_URL = "https://www.mivenia.it/"

        private const val STORE_URL_PREFIX = "https://play.google.com/store/apps/details?id="

        /** The centre of Italy (Narni), where the maps open on the whole country. */
        private val DEFAULT_MAP_CENTER = listOf(42.5167, 12.5167)

        @JvmStatic
        fun create(source: OverridingConfigSource): DefaultAppConfig = DefaultAppConfig(source)
    }
}
