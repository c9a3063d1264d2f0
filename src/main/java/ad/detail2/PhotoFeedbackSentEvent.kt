/*
 * Holds feedback sent about one photo of an ad; the topic and the image tag are optional.
 */
package ad.detail2

import app.analytics2.EntryPoint
import app.label.HasInfo
import feedback.Topic

data class PhotoFeedbackSentEvent(
    val adInfo: AdInfo,
    val photoReported: String,
    val imageTag: String?,
    val feedbackContent: String,
    val topic: Topic?,
    val entryPoint: EntryPoint = EntryPoint.MediaGallery
) : HasInfo {
    /**
     * Always returns MediaGallery, whatever entryPoint holds.
     */
    override fun getInfo() = EntryPoint.MediaGallery
}
