package Rc

/**
 * Holds one remote service, [service], for the caller that built it; [kind] tells which caller
 * that is, so the service is read back as the type that caller expects.
 */
class AppServices(@JvmField val service: Any?, @JvmField val kind: Int)
