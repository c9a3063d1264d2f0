/*
 * Returns a package's signers, read from its signing info.
 */
package emoji

import android.content.pm.PackageManager
import android.content.pm.Signature
import compat.SignatureReader

/** The [SignatureReader] of API 28 and up, reading the package's signing certificates. */
class SignatureReaderApi28(kind: Int) : SignatureReader(kind) {

    @Throws(PackageManager.NameNotFoundException::class)
    override fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature> {
        // Missing signing info gives an empty array, not null.
        val signingInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
            ?: return emptyArray()
        // Several signers give the APK contents signers; a single signer gives its certificate
        // history, which also holds earlier certificates after a key rotation.
        return (if (signingInfo.hasMultipleSigners()) signingInfo.apkContentsSigners else signingInfo.signingCertificateHistory)
            ?: emptyArray()
    }
}
