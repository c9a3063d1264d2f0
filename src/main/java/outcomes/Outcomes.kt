package outcomes

import app.usecase.Result2

/** Reads the value out of a repository outcome. */
object Outcomes {

    /** The data of a successful [outcome]; null for a failure or anything that is not an outcome. */
    @JvmStatic
    fun dataOrNull(outcome: Any?): Any? = (outcome as? Result2.Success<*>)?.data

    /** The value of a successful [outcome]; same as [dataOrNull]. */
    @JvmStatic
    fun getOrNull(outcome: Any?): Any? = dataOrNull(outcome)

    /** The exception of a failed [outcome]; null for a success or anything that is not an outcome. */
    @JvmStatic
    fun exceptionOrNull(outcome: Any?): Throwable? = (outcome as? Result2<*>)?.exceptionOrNull()
}
