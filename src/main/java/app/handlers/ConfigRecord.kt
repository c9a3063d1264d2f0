package app.handlers

/**
 * The metadata of the app that a measurement call is made for, as read from a parcel by
 * [app.ui.model2.ParcelCreator] kind 18. Properties follow the parcel's field ids; the ids whose
 * meaning no caller shows keep their id in the name.
 */
class ConfigRecord(
    /** Field 2: the package name of the app; empty is rejected by the callers that look it up. */
    val appId: String?,
    /** Field 3. */
    val gmpAppId: String?,
    /** Field 4. */
    val appVersion: String?,
    /** Field 5: the store the app was installed from. */
    val appStore: String?,
    /** Field 6. */
    val gmpVersion: Long,
    /** Field 7. */
    val devCertHash: Long,
    /** Field 8. */
    val healthMonitor: String?,
    /** Field 9; true when absent. */
    val measurementEnabled: Boolean,
    /** Field 10. */
    val firstOpenAfterInstall: Boolean,
    /** Field 11: the app's version code; Int.MIN_VALUE when absent. */
    val appVersionInt: Long,
    val field12: String?,
    val field14: Long,
    val field15: Int,
    /** Field 16; true when absent. */
    val field16: Boolean,
    val field18: Boolean,
    val field19: String?,
    /** Field 21: null when the parcel holds no value. */
    val field21: Boolean?,
    val field22: Long,
    val field23: List<String>?,
    val field24: String?,
    /** Field 25: the consent string the record was sent with; empty when absent. */
    val consentSettings: String?,
    val field26: String?,
    val field27: String?,
    val field28: Boolean,
    val field29: Long,
    /** Field 30: where the consent came from; 100 when absent, as for consent of unknown source. */
    val consentSource: Int,
    val field31: String?,
    val field32: Int,
    val field34: Long,
    val field35: String?,
    val field36: String?,
    val field37: Long,
    val field38: Int,
)
