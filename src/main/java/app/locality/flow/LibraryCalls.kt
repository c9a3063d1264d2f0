package app.locality.flow

import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteStatement
import okhttp3.Handshake
import runtime.IntCounter
import java.security.cert.Certificate

/*
 * Library members under the short names that [FactoryLambda] calls them by.
 */

/** How many times the painter has drawn (VectorPainter's private draw count). */
val VectorPainter.k: Int
    get() = VectorPainter::class.java.getDeclaredField("drawCount").run {
        isAccessible = true
        getInt(this@k)
    }

/** The painter's invalidate count (a private Compose int state), read and set as an [IntCounter]. */
val VectorPainter.h: IntCounter
    get() {
        val painter = this
        val getter = VectorPainter::class.java.getDeclaredMethod("getInvalidateCount").apply { isAccessible = true }
        val setter = VectorPainter::class.java.getDeclaredMethod("setInvalidateCount", Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
        return object : IntCounter {
            override fun value(): Int = getter.invoke(painter) as Int
            override fun setValue(value: Int) {
                setter.invoke(painter, value)
            }
        }
    }

/** Whether the layout is still attached (the coordinates' isAttached, in call form). */
fun LayoutCoordinates.isAttached(): Boolean = isAttached

/** Fails when called on the main thread, where database access is not allowed. */
fun RoomDatabase.checkThread() = assertNotMainThread()

/** Fails when called inside a suspending transaction that this thread does not own. */
fun RoomDatabase.checkTransaction() = assertNotSuspendingTransaction()

/** The database's open helper. */
fun RoomDatabase.helper(): SupportSQLiteOpenHelper = openHelper

/** The database opened for writing. */
fun SupportSQLiteOpenHelper.writable(): SupportSQLiteDatabase = writableDatabase

/** Compiles [sql] into a statement. */
fun SupportSQLiteDatabase.compile(sql: String): SupportSQLiteStatement = compileStatement(sql)

/** The certificates the peer presented in the handshake. */
fun Handshake.certificates(): List<Certificate> = peerCertificates
