// Stand-in for the social login SDK's entry point; that SDK is not available to the build.
package sdk

import socialsdk.SdkSettings
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The social SDK's app id and the executor its background requests run on.
 */
object Sdk {

    private val backgroundExecutor: Executor by lazy { Executors.newCachedThreadPool() }

    /** The app id set up at application start; it must have been set. */
    @JvmStatic
    fun getApplicationId(): String = checkNotNull(SdkSettings.applicationId) { "A social SDK application id must be set" }

    @JvmStatic
    fun getExecutor(): Executor = backgroundExecutor
}
