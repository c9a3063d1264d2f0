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

    /** The value of a successful outcome; null for a failure, or for anything that is no outcome. */
    @JvmStatic
    fun valueOrNull(outcome: Any?): Any? = (outcome as? app.usecase.Success<*>)?.value

    /** The failure of [outcome]; null for a success. */
    @JvmStatic
    fun errorOrNull(outcome: app.usecase.Result2<*>): Throwable? = outcome.exceptionOrNull()

    /** The distance in metres between [from] and [to] along the Earth's surface. */
    @JvmStatic
    fun distanceBetween(from: com.google.android.gms.maps.model.LatLng, to: com.google.android.gms.maps.model.LatLng): Double {
        val results = FloatArray(1)
        android.location.Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results)
        return results[0].toDouble()
    }
}
