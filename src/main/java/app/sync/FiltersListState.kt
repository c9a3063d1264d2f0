package app.sync

import com.google.android.gms.internal.measurement.s1_2
import connection.Connection
import java.io.Closeable
import okio.Source
import okio.source

/**
 * The bytes of an image for the bitmap decoder ([AsyncLoader]): [getConnection] gives the open
 * source of the bytes, [getSettings] what is known about them; closing releases them, and a closed
 * one cannot be read again.
 */
abstract class FiltersListState : Closeable {

    abstract fun getSettings(): s1_2

    abstract fun getConnection(): Connection

    /** The bytes to decode, read from the open connection's socket. */
    fun source(): Source = getConnection().socket!!.source()

    /** What is known about the bytes ([getSettings]), e.g. a resource's density. */
    fun metadata(): Any = getSettings()
}
