package outcomes

import app.usecase.Result2

/** Reads the value out of a repository outcome. */
object Outcomes {

    /** The data of a successful [outcome]; null for a failure or anything that is not an outcome. */
    @JvmStatic
    fun dataOrNull(outcome: Any?): Any? = (outcome as? Result2.Success<*>)?.data
}
