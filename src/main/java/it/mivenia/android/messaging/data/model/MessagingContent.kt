package it.mivenia.android.messaging.data.model

import it.mivenia.android.annotations.minification.KeepGsonModel

/**
 * Describes the textual content of a message along with its attachments.
 */
@jm.f_2
@KeepGsonModel
data class MessagingContent(
    @j9.b_2("content")
    val content: Content,
    @j9.b_2("attachments")
    val attachments: List<MessageAttachment>,
    @j9.b_2("source")
    val source: Source
) {

    /**
     * The text content of the message.
     */
    @jm.f_2
    @KeepGsonModel
    data class Content(
        @j9.b_2("text_plain")
        val textPlain: String,
        @j9.b_2("text_html")
        val textHtml: String,
        @j9.b_2("raw")
        val raw: String
    )

    /**
     * Records where the message was sent from; when built in code without an argument, medium is
     * "android".
     */
    @jm.f_2
    @KeepGsonModel
    data class Source(
        @j9.b_2("medium")
        val medium: String = "android"
    )
}
