package common

import android.content.Context
import room.DatabaseBuilder

/**
 * Helpers shared by the precondition messages of the app's collections.
 */
object CommonUtils {

    /**
     * [template] with each %s replaced by the next of [args], as Guava formats precondition
     * messages: missing arguments leave %s in place and extra ones are appended in brackets.
     */
    @JvmStatic
    fun lenientFormat(template: String?, vararg args: Any?): String =
        com.google.common.base.Strings.lenientFormat(template, *args)

    /**
     * A builder of the Room database [databaseClass] stored in the file [name]; a blank name
     * throws, as an in-memory database has no name.
     */
    @JvmStatic
    fun databaseBuilder(context: Context, databaseClass: Class<*>, name: String): DatabaseBuilder {
        require(name.isNotBlank()) {
            "Cannot build a database with null or empty name. If you are trying to create an in " +
                "memory database, use Room.inMemoryDatabaseBuilder"
        }
        return DatabaseBuilder(context, databaseClass, name)
    }
}
