package tracking

import android.app.Application
import model.CompositeHolder
import util.AppEnvironment

/**
 * Tracking settings gathered while the application is attached: brand, flavor and the fixed
 * tracking parameters, merged into [globalParameters] by [init].
 */
object TrackingSetup {

    @JvmStatic
    lateinit var contextHolder: CompositeHolder

    @JvmStatic
    lateinit var environment: AppEnvironment

    @JvmStatic
    var brand: String = ""

    @JvmStatic
    var flavor: String = ""

    @JvmStatic
    var parameters: Map<String, String> = emptyMap()

    @JvmStatic
    var globalParameters: Map<String, String> = emptyMap()
        private set

    @JvmStatic
    var application: Application? = null
        private set

    /** Called once the base context is attached; the brand and flavor join the parameters. */
    @JvmStatic
    fun init(application: Application) {
        this.application = application
        globalParameters = parameters + mapOf("brand" to brand, "flavor" to flavor)
    }
}
