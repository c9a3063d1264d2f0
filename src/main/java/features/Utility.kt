package features

/** The Facebook SDK's internal helpers, under the names the crash and error reporting uses. */
object Utility {
    /**
     * Whether the app restricts the SDK's data processing (Limited Data Use); crash and error
     * reports are not sent while it does.
     */
    @JvmStatic
    fun isRestricted(): Boolean = com.facebook.internal.Utility.isDataProcessingRestricted
}
