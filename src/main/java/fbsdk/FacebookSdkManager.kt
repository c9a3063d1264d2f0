package fbsdk

/**
 * Starts and holds the Facebook SDK of the app.
 */
object FacebookSdkManager
