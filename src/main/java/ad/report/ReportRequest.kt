package ad.report

import feedback.Topic

/**
 * A report about one image of an ad: where it was sent from ([source]), the ad and the image, the
 * user's [message] and the chosen [topic].
 */
data class ReportRequest(
    val source: String,
    val adId: String,
    val imageId: String,
    val message: String,
    val topic: Topic,
) {
    /**
     * A report whose reason the report screen picked, as the photo feedback topic of its meaning: a
     * fake property or an error on it is a photo that does not show the property ([Topic.INCORRECT]);
     * an occupied property has no photo topic of its own, and goes with the other reasons.
     */
    constructor(source: String, adId: String, imageId: String, message: String, topic: topics.Topic) :
        this(source, adId, imageId, message, when (topic) {
            topics.Topic.WRONG_CATEGORY -> Topic.WRONG_CATEGORY
            topics.Topic.FAKE, topics.Topic.ERROR -> Topic.INCORRECT
            topics.Topic.OCCUPIED, topics.Topic.OTHERS -> Topic.OTHER
        })
}
