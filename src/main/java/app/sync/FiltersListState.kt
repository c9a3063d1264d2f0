package app.sync

import com.google.android.gms.internal.measurement.s1_2
import connection.Connection
import java.io.Closeable

/**
 * The bytes of an image for the bitmap decoder ([AsyncLoader]): [getConnection] gives the open
 * source of the bytes, [getSettings] what is known about them; closing releases them, and a closed
 * one cannot be read again.
 */
abstract class FiltersListState : Closeable {

    abstract fun getSettings(): s1_2

    abstract fun getConnection(): Connection
}
