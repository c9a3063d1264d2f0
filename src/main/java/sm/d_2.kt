package sm

import okhttp3.internal.concurrent.TaskRunner

/** OkHttp's shared task runners. */
object d_2 {

    /** The process's task runner, on which connection pools schedule their cleanup. */
    @JvmField
    val h: TaskRunner = TaskRunner.INSTANCE
}
