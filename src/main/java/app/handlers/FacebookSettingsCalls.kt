// Calls on the Facebook SDK's settings under the names FeatureMapper uses.
package app.handlers

import com.facebook.FacebookSdk
import com.facebook.internal.FacebookRequestErrorClassification
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager

/** The application id the SDK was set up with. */
internal fun FacebookSdk.getAppId(): String = FacebookSdk.getApplicationId()

/** The settings already fetched for [applicationId], without fetching them; null when none are. */
internal fun FetchedAppSettingsManager.find(applicationId: String): FetchedAppSettings? =
    FetchedAppSettingsManager.getAppSettingsWithoutQuery(applicationId)

/** How the settings sort Graph API errors. */
internal val FetchedAppSettings.classification: FacebookRequestErrorClassification
    get() = errorClassification

/** The error sorting used while no settings are known. */
internal fun FacebookRequestErrorClassification.Companion.getDefault(): FacebookRequestErrorClassification =
    defaultErrorClassification
