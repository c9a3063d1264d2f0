package batch

import java.io.File

/**
 * Writes records into batch files under [directory]: each file starts with [header], then the
 * records separated by commas. A file that grew too large is closed by [rotate] and the next
 * records go to a new one.
 */
class BatchFileWriter(
    private val directory: File,
    @JvmField val header: String
) {

    @JvmField
    val output = BatchOutput()

    private var fileIndex = 0

    companion object {

        /** The file records go to now. */
        @JvmStatic
        fun currentFile(writer: BatchFileWriter): File = File(writer.directory, "batch_${writer.fileIndex}")

        /** Closes the current file and moves on to the next one. */
        @JvmStatic
        fun rotate(writer: BatchFileWriter) {
            writer.output.close()
            writer.fileIndex++
        }
    }
}

/**
 * The file a [BatchFileWriter] appends to.
 */
class BatchOutput {

    /** The file open now, or null when none is. */
    var file: File? = null
        private set

    /**
     * Makes [target] the file appended to; returns true when it is new or empty, so that the
     * caller writes the header first.
     */
    fun open(target: File): Boolean {
        file = target
        target.parentFile?.mkdirs()
        return !target.exists() || target.length() == 0L
    }

    /** Appends [text] to the open file. */
    fun append(text: String) {
        val target = checkNotNull(file) { "No batch file is open" }
        target.appendText(text)
    }

    fun close() {
        file = null
    }
}
