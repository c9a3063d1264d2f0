/*
 * Writes one piece of a message's content into a sink, chosen by section: the text fields, the
 * source medium or the attachment entries. It runs inside body.run, so writeStringField and
 * contentResolver come from the SendMessageRequestBody it was given. MessageRequestWriter section
 * 1 creates all three kinds and places each one inside its own key and enclosing calls.
 */
package messaging.request

import Fm.E
import Fm.u
import android.util.Base64
import it.mivenia.android.messaging.data.model.MessageContent
import java.io.FileNotFoundException
import logging.Logger
import messaging.request.SendMessageRequestBody.Companion.writeKey
import messaging.request.SendMessageRequestBody.Companion.writeNamedObject
import okio.BufferedSink

/**
 * Writes the [MessageContent] parts of a [SendMessageRequestBody] request.
 * The [section] selects the part to write: the text (0), the source (1)
 * or the attachments array (2).
 */
internal class MessageContentWriter(
    private val body: SendMessageRequestBody,
    private val content: MessageContent,
    private val section: Int
) :
    (BufferedSink) -> Unit {

    override fun invoke(p1: BufferedSink) {
        body.run {
            // Any section other than 0 or 1 falls to the attachments branch, and the secondary
            // constructor passes 2 to reach it.
            when (section) {
                0 -> {
                    // Only the two text fields take the escaped path through escaper.k; medium and
                    // raw are just wrapped in quotes.
                    writeStringField(p1, "text_plain", content.content.textPlain, escaped = true)
                    writeStringField(p1, "text_html", content.content.textHtml, escaped = true)
                    writeStringField(p1, "raw", "", trailingComma = false)
                }
                1 -> writeStringField(p1, "medium", content.source.medium, trailingComma = false)
                else -> {
                    // written makes u(44) run only before the second and later written
                    // attachments: three readable attachments give two such calls, and one whose
                    // stream is null leaves the count as it was.
                    var written = false
                    content.attachments.forEach { attachment ->
                        try {
                            // Every pass over the body, the byte-counting one included, reopens
                            // and rereads each attachment.
                            val stream = contentResolver.openInputStream(attachment.uri)
                            // An attachment with no stream writes neither an object nor a comma.
                            if (stream != null) stream.use { s ->
                                if (written) p1.u(44)
                                written = true
                                p1.u(123)
                                p1.writeNamedObject("meta") { meta ->
                                    writeStringField(
                                        meta,
                                        "mime_type",
                                        contentResolver.getType(attachment.uri).orEmpty(),
                                        trailingComma = false
                                    )
                                }
                                p1.u(44)
                                p1.writeKey("payload")
                                p1.u(34)
                                // the attachment bytes, Base64 encoded
                                p1.E(Base64.encodeToString(s.readBytes(), Base64.NO_WRAP))
                                p1.u(34)
                                p1.u(125)
                            }
                        } catch (e: FileNotFoundException) {
                            // A missing file is logged and skipped before any of it is written, so
                            // written is left unchanged.
                            Logger.error("AttachmentRequestBody", e)
                        }
                    }
                }
            }
        }
    }

    constructor(content: MessageContent, body: SendMessageRequestBody) : this(body, content, 2)
}
