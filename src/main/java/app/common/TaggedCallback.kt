package app.common

import io.sentry.Breadcrumb
import io.sentry.ISerializer
import io.sentry.Sentry
import io.sentry.cache.tape.ObjectQueue
import java.io.BufferedWriter
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter

/**
 * A callback bound to [target], [tag] naming the use it was made for. The scope cache gives one
 * (tag 27) to its breadcrumbs queue as the converter of the stored entries: each breadcrumb is
 * kept as the UTF-8 JSON that Sentry's serializer writes.
 */
class TaggedCallback(val target: Any?, val tag: Int) : ObjectQueue.Converter<Breadcrumb> {

    private val serializer: ISerializer
        get() = Sentry.getCurrentScopes().options.serializer

    override fun from(source: ByteArray): Breadcrumb? =
        InputStreamReader(ByteArrayInputStream(source), Charsets.UTF_8).use { reader ->
            serializer.deserialize(reader, Breadcrumb::class.java)
        }

    override fun toStream(value: Breadcrumb, sink: OutputStream) {
        BufferedWriter(OutputStreamWriter(sink, Charsets.UTF_8)).use { writer -> serializer.serialize(value, writer) }
    }
}
