/*
 * Holds one message's text in three forms (plain, HTML and raw), its attachment list and its
 * source, each mapped by Gson to the JSON key named on the field. Only Source has a default, so
 * every other value must be supplied.
 */
package it.mivenia.android.messaging.data.model

import it.mivenia.android.annotations.minification.KeepGsonModel

/**
 * Describes the textual content of a message along with its attachments.
 */
@jm.f_2
@KeepGsonModel
data class MessagingContent(
    @com.google.gson.annotations.SerializedName("content")
    val content: Content,
    @com.google.gson.annotations.SerializedName("attachments")
    val attachments: List<MessageAttachment>,
    @com.google.gson.annotations.SerializedName("source")
    val source: Source
) {

    /**
     * The text content of the message.
     */
    @jm.f_2
    @KeepGsonModel
    data class Content(
        @com.google.gson.annotations.SerializedName("text_plain")
        val textPlain: String,
        @com.google.gson.annotations.SerializedName("text_html")
        val textHtml: String,
        @com.google.gson.annotations.SerializedName("raw")
        val raw: String
    )

    /**
     * Records where the message was sent from; medium is "android" whenever it is built in Kotlin
     * without an argument.
     */
    @jm.f_2
    @KeepGsonModel
    data class Source(
        @com.google.gson.annotations.SerializedName("medium")
        val medium: String = "android"
    )
}
