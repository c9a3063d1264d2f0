package background

import helpers.ResultHelper
import scheduling.AppSchedulers

/** The scheduler of the use cases' background work: the app's shared I/O threads. */
object BackgroundSchedulers {

    private val scheduler: ResultHelper by lazy { ResultHelper(AppSchedulers.io()) }

    /** The background scheduler; the same instance on every call. */
    @JvmStatic
    fun get(): ResultHelper = scheduler
}
