package it.mivenia.android.flags

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@KeepGsonModel
@Serializable
enum class BottomSheetStatus {
    /**
     * The serialized names differ from the constant names; "full" maps to EXPANDED, so renaming a
     * constant does not change the remote value.
     */
    @SerializedName("half")
    HALF,
    @SerializedName("collapsed")
    COLLAPSED,
    @SerializedName("full")
    EXPANDED;

    /**
     * HALF is the status used when no other status is given.
     */
    companion object {
        val BOTTOM_SHEET_STATUS_DEFAULT = HALF

        /** The status used when no other status is given: [BOTTOM_SHEET_STATUS_DEFAULT]. */
        @JvmStatic
        fun getDefault(): BottomSheetStatus = BOTTOM_SHEET_STATUS_DEFAULT

        private val serializerLazy: Lazy<KSerializer<BottomSheetStatus>> =
            lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }

        /**
         * The enum's serializer, built on first use and then shared.
         */
        @JvmStatic
        fun getCachedSerializer(): Lazy<KSerializer<BottomSheetStatus>> = serializerLazy
    }
}
