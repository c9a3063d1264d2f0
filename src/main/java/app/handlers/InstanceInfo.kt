package app.handlers

/** What the measurement service keeps about the app [appId]: its app instance id. */
class InstanceInfo(@JvmField val appId: String?, private val appInstanceId: String?) {

    fun getAppInstanceId(): String? = appInstanceId
}
