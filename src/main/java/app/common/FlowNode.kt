package app.common

/**
 * A session object built around two values; [kind] tells its role and so how [first] and
 * [second] are read. Kind 13 is the app flags session: [first] the map adapter that resolves the
 * flags (an [app.galsatro.AppMapAdapter]), [second] the ad repository it reads them for.
 */
class FlowNode(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?)
