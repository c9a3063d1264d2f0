package app.config;

import java.util.List;
import java.util.function.Supplier;

/**
 * The build's configuration: feature switches, endpoints, store and tracking settings. One
 * instance is installed in {@code app.usecase.AppServiceLocator} at start and read from everywhere.
 * It is also the source the feature switches are read from.
 */
public interface AppConfig extends features.FeatureSource {

    /** Gives the installed configuration. */
    Supplier<AppConfig> provider = ConfigLookup::installed;

    /** The installed configuration; fails when none is installed yet. */
    static AppConfig get() {
        return provider.get();
    }

    /** App identity and SDK settings are part of the configuration. */
    static AppConfig settings() {
        return get();
    }

    /** Fails early when no configuration is installed. */
    static void ensureInitialized() {
        get();
    }

    /** The source the feature switches are read from: the installed configuration. */
    static features.FeatureSource featureSource() {
        return get();
    }

    /**
     * The Facebook tracker: app events go out through a logger of the configured Facebook app id,
     * on the Play services client of [context], with their parameters mapped for Facebook.
     */
    static fbtracking.FacebookTracker facebookTracker(android.content.Context context) {
        eventlog.AppEventLogger eventLogger = new eventlog.AppEventLogger(context, settings().facebookAppId());
        runtime.RuntimeEnvironment runtimeEnvironment =
                new runtime.RuntimeEnvironment(new services.PlayServicesClient(context));
        return new fbtracking.FacebookTracker(eventLogger, runtimeEnvironment, new eventmapping.EventParamsMapper(9));
    }

    // Build and app identity

    String flavor();

    default String getFlavor() {
        return flavor();
    }

    boolean isDebug();

    String applicationId();

    String appName();

    default String getAppName() {
        return appName();
    }

    String appVersion();

    String versionName();

    int versionCode();

    String deviceId();

    String language();

    String defaultLanguage();

    String defaultCountry();

    String getCountryCode();

    String getCurrencyCode();

    String getDefaultSetting();

    String contentAuthority();

    String getFileProviderAuthority();

    String getEndpointPath();

    String getApiVersionPrefix();

    String searchVersion();

    default String getSearchVersion() {
        return searchVersion();
    }

    boolean isFenroRixBrand();

    /** Whether this is a partner's white-label build rather than the FenroRix brand's own. */
    default boolean isWhiteLabel() {
        return !isFenroRixBrand();
    }

    // Store

    String storeName();

    String getStoreId();

    String getStoreUrl();

    // Web addresses and paths

    String getWebsiteBaseUrl();

    String getWebsiteUrl();

    String getExternalUrl();

    String getAgencyServicesUrl();

    String getHelpUrl();

    String getSupportUrl();

    /** The address users are told to write to, e.g. when their account is disabled. */
    String getSupportEmail();

    String getSecondaryLabel();

    String getLegalTermsPath();

    String getTermsOfUseViewPath();

    String getSalePropertyPath();

    String getLanguageOverride();

    String getEvaluatePropertyPath();

    String getEntryPoint();

    String getReferralCode();

    String getLegacyToken();

    String getPartnerSlug();

    String getLegalNotice();

    String getContactPath();

    /** The path of the web page where the signed-in user updates the profile, after the website base url. */
    default String getProfileUpdatePath() {
        return "";
    }

    String getMicropolygonsUrl();

    String getZonesUrl();

    /** Base address of the web services API. */
    String wsApiBaseUrl();

    /** Base address of the geo sync service (cities, zones, maps); the currency code follows it. */
    String zalreTixApiBaseUrl();

    /** Base address of the locality map images. */
    String localityMapsUrl();

    /** Base address of the static map images (Google Static Maps query format). */
    String staticMapsUrl();

    /** The key the static map images are requested with. */
    String mapsApiKey();

    /** The Braze API key of this build; Braze is not set up while it is blank. */
    String getInstallationId();

    /** The Braze custom endpoint of this build; Braze is not set up while it is blank. */
    String getBrazeEndpoint();

    // Maps and places

    double[] defaultMapCenter();

    Object[] defaultCoordinates();

    List<Double> getBoundingBox();

    List<String> getCityIds();

    boolean useLocalitySearch();

    int getMaxColumns();

    /** The columns of the ad detail's key features table: the configured maximum column count. */
    default int keyFeaturesColumns() {
        return getMaxColumns();
    }

    // Connectivity

    boolean isOfflineMode();

    default boolean isOffline() {
        return isOfflineMode();
    }

    default boolean getOffline() {
        return isOfflineMode();
    }

    // Features

    boolean isOnboardingEnabled();

    boolean isNotificationStepEnabled();

    boolean isConsentStepEnabled();

    /** The Didomi API key of this build; no consent is asked while it is blank. */
    String didomiApiKey();

    /** The Didomi notice shown to ask for consent. */
    String didomiNoticeId();

    boolean isMessagingEnabled();

    /** Whether an ad's advertiser can be written to in the chat, which is part of messaging. */
    default boolean isChatEnabled() {
        return isMessagingEnabled();
    }

    boolean isFavoritesEnabled();

    boolean isDarkModeAvailable();

    boolean isSearchEnabled();

    boolean isSearchSavingEnabled();

    boolean isSavedSearchAlertsEnabled();

    boolean canAdjustAlerts();

    boolean isActiveSearchAvailable();

    boolean isMapPreviewEnabled();

    /** Whether the gallery offers its overview actions (reporting an image) for a known ad. */
    boolean hasOverview();

    boolean isContractEnabled();

    /** The feature switch read by the ad detail's result and by the filters' results count. */
    boolean isFeatureEnabled();

    boolean isPushNotificationsEnabled();

    /**
     * Whether the push notification settings have moved to their own section, which the main
     * screen points out once; it matters only where push notifications are offered.
     */
    default boolean isPushSectionMovedEnabled() {
        return isPushNotificationsEnabled();
    }

    boolean isNotificationsEnabled();

    /** Whether push notifications can be offered in this build (the push notifications switch). */
    default boolean arePushNotificationsAvailable() {
        return isPushNotificationsEnabled();
    }

    /** Whether push notifications are turned on for saved searches' alerts (the push notifications switch). */
    default boolean arePushNotificationsEnabled() {
        return isPushNotificationsEnabled();
    }

    /**
     * Whether the alerts' confirmation step (push and email toggles of a saved search) counts as
     * already shown; a build whose alerts cannot be adjusted never shows it.
     */
    default boolean isAlertsConfirmationShown() {
        return !canAdjustAlerts();
    }

    /** Whether notifications are turned on (the notifications switch). */
    default boolean areNotificationsEnabled() {
        return isNotificationsEnabled();
    }

    /** Whether sign-up has a step that asks for a phone number; off unless a country config turns it on. */
    default boolean isPhoneRegistrationEnabled() {
        return false;
    }

    /** The host of the app's branded links served through Google's link service; null when there is none. */
    default String googleAppId() {
        return null;
    }

    /** The host of the app's branded links served through Huawei's link service; null when there is none. */
    default String huaweiAppId() {
        return null;
    }

    /** Whether a tap on the home page's logo leads somewhere; off unless a country config turns it on. */
    default boolean isLogoNavigationEnabled() {
        return false;
    }

    /** Whether the locality search completes typed names as the user types; on unless a country config turns it off. */
    default boolean isAutocompleteEnabled() {
        return true;
    }

    /** The languages the app's content comes in, as language tags; the default language alone unless a country config lists more. */
    default java.util.List<String> getSupportedLanguages() {
        return java.util.Collections.singletonList(defaultLanguage());
    }

    /** How many results one page of a search loads. */
    default long getResultsPageSize() {
        return 25L;
    }

    /** Whether the results list loads page by page while it scrolls. */
    default boolean isPagingEnabled() {
        return true;
    }

    /** Whether a tap on a map group marker loads the ads of its geohash cells; off unless a country config turns it on. */
    default boolean isGeoHashListEnabled() {
        return false;
    }

    /** Whether agencies open the new agency page; off until that page exists. */
    default boolean isAgencyPageEnabled() {
        return false;
    }

    /** Whether the locality list shows its listing feature; the same switch as the locality search. */
    default boolean isListingFlagEnabled() {
        return useLocalitySearch();
    }

    /** Whether the privacy settings show the consent choices; on where the build asks for consent. */
    default boolean isPrivacyFlagEnabled() {
        return isConsentStepEnabled();
    }

    boolean isAgencyLeadEnabled();

    boolean isContactHistoryEnabled();

    boolean isPropertyValuationEnabled();

    boolean isPublishListingEnabled();

    boolean isPublishingEnabled();

    boolean isMyHomeEnabled();

    boolean isUnderCarouselEnabled();

    boolean isAutoSizeEnabled();

    boolean isBiometricEnabled();

    boolean isAutoLoginEnabled();

    /**
     * Whether signing in from a saved account (One Tap) is offered to users who are not logged in;
     * the same switch as automatic login.
     */
    default boolean isEnabled() {
        return isAutoLoginEnabled();
    }

    boolean isLocationRequired();

    boolean isImageCachingEnabled();

    boolean isMaintenanceMode();

    boolean isRatingPromptEnabled();

    boolean isDarkThemeForced();

    /** Whether the theme picked on the debug screen is applied; only debug builds offer it. */
    default boolean isDebugThemeEnabled() {
        return isDebug();
    }

    boolean isScreenshotAllowed();

    boolean isExperimentalFeaturesEnabled();

    boolean isExperimentEnabled();

    boolean isResponseCleaningEnabled();

    boolean isSearchConversionEnabled();

    boolean requiresFirstStartSetup();

    boolean favouritesStateKillSwitch();

    /** Whether lists page with the new pager. */
    boolean getConfig();

    boolean useAlternativeCopy();

    boolean useAlternativeSubtitle();

    // Tracking, logging and SDKs

    boolean isAnalyticsEnabled();

    boolean isTrackingOptOut();

    List<String> trackingParameters();

    boolean isFirebaseAnalyticsEnabled();

    boolean isFirebaseTrackerEnabled();

    boolean isMarketingTrackerEnabled();

    boolean isLuxuryTrackerEnabled();

    boolean isFeatureFlagsEnabled();

    boolean isDebugLogging();

    boolean isLogcatEnabled();

    boolean isStrictModeEnabled();

    boolean isSentryEnabled();

    String sentryDsn();

    boolean isCrashlyticsEnabled();

    boolean isCrashReportingEnabled();

    boolean isFacebookEnabled();

    String facebookAppId();

    String facebookClientToken();

    String clientToken();

    /** The secret of the app's client, which keys the encryption of the stored passtoken. */
    String getClientSecret();

    String getPushSenderId();

    boolean isGrowthBookEnabled();

    String growthBookHost();

    String growthBookClientKey();

    String growthBookProject();
}
