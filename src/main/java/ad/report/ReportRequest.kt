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
    /** A report whose topic the report screen picked: the topic of the same name, else [Topic.OTHER]. */
    constructor(source: String, adId: String, imageId: String, message: String, topic: topics.Topic) :
        this(source, adId, imageId, message, Topic.entries.firstOrNull { it.name == topic.name } ?: Topic.OTHER)
}
