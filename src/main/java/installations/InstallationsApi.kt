package installations

/** Firebase installations: the installation id and its auth tokens (FirebaseInstallationsApi). */
typealias InstallationsApi = com.google.firebase.installations.FirebaseInstallationsApi
