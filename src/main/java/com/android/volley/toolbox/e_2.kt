package com.android.volley.toolbox

import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection

/**
 * The body stream of a URL connection response: closing it also disconnects [connection], so the
 * connection is released once the body has been read. An error reply is read from the error stream.
 */
class e_2(private val connection: HttpURLConnection) : FilterInputStream(inputStreamFromConnection(connection)) {

    @Throws(IOException::class)
    override fun close() {
        super.close()
        connection.disconnect()
    }

    private companion object {
        fun inputStreamFromConnection(connection: HttpURLConnection): InputStream? =
            try {
                connection.inputStream
            } catch (e: IOException) {
                connection.errorStream
            }
    }
}
