package messaging.request

import Fm.E
import Fm.b
import Fm.f
import Fm.h
import Fm.u
import android.content.ContentResolver
import it.mivenia.android.messaging.data.model.SendMessageRequest
import json.JsonFactory
import okhttp3.MediaType
import okio.Buffer
import okio.BufferedSink
import pm.F_2
import pm.w_2

/**
 * JSON request body for a [SendMessageRequest], written by hand
 * together with the attachments read through the [contentResolver].
 * The same writing pass is used to count the bytes of the body
 * and to write the body to the sink.
 */
internal class SendMessageRequestBody(
    internal val contentResolver: ContentResolver,
    internal val request: SendMessageRequest
) : F_2() {

    override fun b(): MediaType? {
        return w_2.a("application/json")
    }

    /**
     * The length comes from running the full write into a counting buffer, so attachments are read
     * and encoded twice.
     */
    override fun a(): Long {
        return writeOrCountBytes(null, true)
    }

    override fun c(sink: BufferedSink) {
        writeOrCountBytes(sink, false)
    }

    private fun writeOrCountBytes(
        sink: BufferedSink?,
        countBytes: Boolean
    ): Long {
        val realSink = if (countBytes) {
            Buffer()
        } else {
            // When writing, the sink is required; it is non-null on this path.
            sink!!.f()
        }
        writeObject(realSink, MessageRequestWriter(this, 0))
        if (countBytes) {
            // The byte count is read before the buffer is cleared, which frees the counted
            // content.
            val byteCount = realSink.b
            realSink.h()
            return byteCount
        }
        // The writing pass returns 0; only the counting pass gives a length.
        return 0
    }

    /**
     * Writes `"key":value`; the value is JSON-escaped when [escaped],
     * otherwise it is only quoted. A comma follows when [trailingComma].
     */
    internal fun writeStringField(
        writer: BufferedSink,
        key: String,
        value: String,
        escaped: Boolean = false,
        trailingComma: Boolean = true
    ) {
        // Unescaped values are wrapped in quotes as they are, so they must hold no quote or
        // backslash.
        val printed = if (escaped) escaper.k(value) else "\"$value\""
        val text = "\"$key\":$printed"
        writer.E(text)
        if (trailingComma) {
            writer.u(44)
        }
    }

    companion object {
        private val escaper = JsonFactory.gson

        /**
         * Writes only the braces; the content lambda must write its own fields and commas.
         */
        private fun writeObject(
            writer: BufferedSink,
            content: (BufferedSink) -> Unit
        ) {
            writer.u(123)
            content(writer)
            writer.u(125)
        }

        internal fun BufferedSink.writeNamedObject(
            name: String,
            writer: (BufferedSink) -> Unit
        ) {
            writeKey(name)
            writeObject(this, writer)
        }

        internal fun BufferedSink.writeKey(
            name: String
        ) {
            E("\"$name\":")
        }
    }

}
