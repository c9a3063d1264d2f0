package app.parcel2

import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import java.util.concurrent.Executor

/**
 * The Facebook SDK's global state (application context, app id, executor and logging switches),
 * under the names the app's event and login code calls.
 */
object FacebookSession {

    @JvmStatic
    fun isLoggingEnabled(behavior: LoggingBehavior): Boolean = FacebookSdk.isLoggingBehaviorEnabled(behavior)

    @JvmStatic
    fun getApplicationContext(): Context = FacebookSdk.getApplicationContext()

    @JvmStatic
    fun context(): Context = FacebookSdk.getApplicationContext()

    @JvmStatic
    fun appContext(): Context = FacebookSdk.getApplicationContext()

    @JvmStatic
    fun getAppId(): String = FacebookSdk.getApplicationId()

    @JvmStatic
    fun getExecutor(): Executor = FacebookSdk.getExecutor()

    @JvmStatic
    fun scheduler(): Executor = FacebookSdk.getExecutor()
}
