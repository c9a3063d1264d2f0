package workactions

import androidx.work.impl.WorkDatabase

/**
 * Something to do with WorkManager's database, such as a query whose answer is returned.
 */
fun interface WorkDatabaseAction {
    operator fun invoke(database: WorkDatabase): Any?
}
