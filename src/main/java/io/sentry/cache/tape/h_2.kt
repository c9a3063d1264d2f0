package io.sentry.cache.tape

import java.io.File
import java.io.RandomAccessFile

/**
 * A queue file holding at most [maxElements] entries in [file]. The file handle [raf] that [a]
 * opened is closed: the queue file opens its own.
 */
class h_2(val file: File, raf: RandomAccessFile, maxElements: Int) {

    val queueFile: QueueFile

    init {
        raf.close()
        queueFile = QueueFile.Builder(file).size(maxElements).build()
    }

    companion object {
        /** Opens [file] as a queue file, writing the queue header first when the file is new. */
        @JvmStatic
        fun a(file: File): RandomAccessFile {
            if (!file.exists()) QueueFile.Builder(file).build().close()
            return RandomAccessFile(file, "rwd")
        }
    }
}
