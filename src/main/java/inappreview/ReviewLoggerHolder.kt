package inappreview

/** The logger of the Play Store check that comes before an in-app review is requested. */
object ReviewLoggerHolder {
    @JvmField
    val logger = ReviewLogger("PlayStoreVerification")
}
