package app.media.adapters

import ad.mapping.RemoteCallBridge
import ads.model.AdInfo
import ads.network.FetchAdsCoroutine
import ads.network.SendAdEventCoroutine
import errorreport.ErrorReportEntity

/*
 * The error report calls of an ad error data source, whose collaborator is the error report
 * repository ([repository.AdRepository]) under the bridge type it is held by.
 */

/** The error types a listing can be reported for, fetched from the web service. */
internal suspend fun RemoteCallBridge.fetchErrorSuspend(): List<AdInfo> =
    FetchAdsCoroutine(this as repository.AdRepository).invoke()

/** Sends [report] to the web service; a failed request throws. */
internal suspend fun RemoteCallBridge.reportError(report: ErrorReportEntity) =
    SendAdEventCoroutine(report, this as repository.AdRepository).invoke()
