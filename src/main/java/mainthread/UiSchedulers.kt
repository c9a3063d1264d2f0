package mainthread

import helpers.ResultHelper

/** The scheduler of the Android main thread, where the use cases deliver their results. */
object UiSchedulers {

    private val scheduler: ResultHelper by lazy { ResultHelper(Rm.a_2.a()) }

    /** The main thread scheduler: work is posted to the main looper's queue. */
    @JvmStatic
    fun get(): ResultHelper = scheduler
}
