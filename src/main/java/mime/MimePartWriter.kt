package mime

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import xml.XmlElementBuilder

/**
 * Writes the description of one attachment of a message (its transfer encoding, content type,
 * file name and size) into the fields of the request body.
 */
class MimePartWriter {

    /** The names of the fields written so far, in order. */
    val writtenFields: MutableList<String> = ArrayList()

    companion object {
        /** Flag of a field whose value is text to be sent as is. */
        const val TEXT = 4

        /** Flag of a field that describes the attachment's content rather than the file. */
        const val CONTENT = 8

        /**
         * Puts [name] with [value] into [builder] and records it in [writer]; a null value is
         * written as JSON null. [flags] tell what the field holds ([TEXT], [CONTENT]).
         */
        @JvmStatic
        fun addField(writer: MimePartWriter, builder: XmlElementBuilder, name: String, value: String?, flags: Int) {
            builder.put(name, if (value == null) JsonNull else JsonPrimitive(value))
            writer.writtenFields.add(name)
        }
    }
}
