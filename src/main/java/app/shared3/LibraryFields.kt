package app.shared3

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.work.impl.Processor
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.DependencyDao
import androidx.work.impl.model.WorkSpecDao
import java.lang.reflect.Field
import java.lang.reflect.Method

// The fields and calls of WorkManager's internals that the helpers here use, under the names
// their bodies use. The library keeps them private, so they are reached by reflection.

private fun field(owner: Class<*>, name: String): Field =
    owner.getDeclaredField(name).apply { isAccessible = true }

private fun method(owner: Class<*>, name: String, vararg types: Class<*>): Method =
    owner.getDeclaredMethod(name, *types).apply { isAccessible = true }

private val processorLock: Field by lazy { field(Processor::class.java, "mLock") }
private val processorCancelledIds: Field by lazy { field(Processor::class.java, "mCancelledIds") }
private val processorCleanUp: Method by lazy { method(Processor::class.java, "cleanUpWorkerUnsafe", String::class.java) }

/** The work spec table's access object. */
internal fun WorkDatabase.w(): WorkSpecDao = workSpecDao()

/** The work dependency table's access object. */
internal fun WorkDatabase.r(): DependencyDao = dependencyDao()

/** The database this access object runs its statements on. */
internal val WorkSpecDao.database: RoomDatabase
    get() = field(javaClass, "__db").get(this) as RoomDatabase

/** The shared statement that marks one work spec cancelled (its id bound at 1). */
internal val WorkSpecDao.cancelStatement: SharedSQLiteStatement
    get() = field(javaClass, "__preparedStmtOfSetCancelledState").get(this) as SharedSQLiteStatement

/** The lock guarding the processor's work state. */
internal val Processor.lock: Any
    get() = processorLock.get(this)!!

/** The ids of the work cancelled through the processor; guarded by [lock]. */
@Suppress("UNCHECKED_CAST")
internal val Processor.cancelledIds: MutableSet<String>
    get() = processorCancelledIds.get(this) as MutableSet<String>

/** Takes the runner of the work [id] off the processor; null when it has none. Hold [lock]. */
internal fun Processor.removeWorker(id: String): WorkerWrapper? = processorCleanUp.invoke(this, id) as WorkerWrapper?
