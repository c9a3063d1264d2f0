/*
 * Builds the JSON of a SendMessageRequestBody by recursion. Section 0 writes the top-level fields
 * and creates new writers for sections 1 to 3, which fill the message, from and thread objects.
 * The message section hands its content to MessageContentWriter.
 */
package messaging.request

import Fm.u
import messaging.request.SendMessageRequestBody.Companion.writeKey
import messaging.request.SendMessageRequestBody.Companion.writeNamedObject
import okio.BufferedSink

/**
 * Writes the JSON body for a [SendMessageRequestBody] request.
 * The [section] selects the part of the JSON content to write:
 * the whole body (0), the message (1), the sender (2) or the thread (3).
 */
internal class MessageRequestWriter(
    private val body: SendMessageRequestBody,
    private val section: Int
) :
    (BufferedSink) -> Unit {

    override fun invoke(p1: BufferedSink) {
        body.run {
            when (section) {
                0 -> {
                    p1.writeNamedObject("message", MessageRequestWriter(this, 1))
                    p1.u(44)
                    // writeStringField keeps its default trailing comma here, so no u(44) call
                    // follows, unlike after the named objects.
                    writeStringField(p1, "source", request.source)
                    p1.writeNamedObject("from", MessageRequestWriter(this, 2))
                    p1.u(44)
                    p1.writeKey("to")
                    p1.u(91)
                    request.to.forEachIndexed { index, id ->
                        p1.u(123)
                        writeStringField(p1, "uuid", id.uuid, trailingComma = false)
                        p1.u(125)
                        // The last id gets no u(44): with three recipients, indices 0 and 1 get
                        // one and index 2 does not. An empty list writes nothing between u(91) and
                        // u(93).
                        if (index != request.to.lastIndex) {
                            p1.u(44)
                        }
                    }
                    p1.u(93)
                    p1.u(44)
                    p1.writeNamedObject("thread", MessageRequestWriter(this, 3))
                }
                1 -> {
                    val content = request.message
                    p1.writeNamedObject("content", MessageContentWriter(this, content, 0))
                    p1.u(44)
                    p1.writeNamedObject("source", MessageContentWriter(this, content, 1))
                    p1.u(44)
                    p1.writeKey("attachments")
                    // writeNamedObject is not used, because writeObject would add its own u(123)
                    // and u(125) around entries the attachments writer already brackets one by
                    // one.
                    val attachmentsWriter = MessageContentWriter(content, this)
                    p1.u(91)
                    attachmentsWriter(p1)
                    p1.u(93)
                }
                2 -> writeStringField(p1, "uuid", request.from.uuid, trailingComma = false)
                else -> writeStringField(p1, "id", request.thread.id, trailingComma = false)
            }
        }
    }
}
