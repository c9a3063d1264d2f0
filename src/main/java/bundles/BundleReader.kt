package bundles

/** Reads typed values out of bundles the same way on every API level. */
typealias BundleReader = androidx.core.os.BundleCompat
