package compat

import android.content.pm.PackageManager
import android.content.pm.Signature

/**
 * Reads the signatures a package is signed with, as the emoji font lookup checks its provider.
 * [kind] is the variant id its callers pass.
 */
open class SignatureReader(val kind: Int) {

    /** The signatures of [packageName]; throws NameNotFoundException when it is not installed. */
    @Suppress("DEPRECATION")
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature> =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures ?: emptyArray()
}
