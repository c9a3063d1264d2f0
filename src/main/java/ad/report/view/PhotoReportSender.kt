package ad.report.view

import ad.detail2.AdInfo
import ad.detail2.PhotoFeedbackSentEvent
import ad.report.ReportRequest
import app.analytics2.AnalyticsManager

/**
 * Sends the report about one image of the ad [adInfo]: it reaches the app's analytics as the
 * "Photo Feedback Sent" event, with the image, its tag (the report's source), the user's text and
 * the chosen topic.
 */
class PhotoReportSender(private val analyticsManager: AnalyticsManager, private val adInfo: AdInfo) {

    fun send(request: ReportRequest) {
        analyticsManager.track(
            PhotoFeedbackSentEvent(adInfo, request.imageId, request.source, request.message, request.topic)
        )
    }
}
