package app.install

import java.io.Serializable

/**
 * Told how the installation of the app's baseline profile went (the profile installer's result
 * codes: 1 installed, 2 already installed, 3 to 8 not installed, 10 and 11 skip file written or
 * deleted) and of its diagnostics.
 */
interface InstallListener {
    /** The installer finished with result [code]; [payload] is the failure's cause, if any. */
    fun logInstallResult(code: Int, payload: Serializable?)

    /** The installer found the profile compressed. */
    fun logDiagnosticCompressed()
}
