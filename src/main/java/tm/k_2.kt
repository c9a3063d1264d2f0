package tm

import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool
import java.util.concurrent.TimeUnit

/** OkHttp's pool of reusable connections (the delegate of a ConnectionPool). */
typealias k_2 = RealConnectionPool

/**
 * A connection pool with OkHttp's defaults: up to 5 idle connections, each kept alive 5 minutes,
 * cleaned up on [taskRunner].
 */
fun k_2(taskRunner: TaskRunner): RealConnectionPool = RealConnectionPool(taskRunner, 5, 5L, TimeUnit.MINUTES)
