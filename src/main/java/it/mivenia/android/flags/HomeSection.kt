package it.mivenia.android.flags

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Remote keys use "listings" where the constants say ADS. Gson matches only the SerializedName
 * values, so those strings must stay as they are.
 */
@KeepGsonModel
@Serializable
enum class HomeSection {
    @SerializedName("header")
    HEADER,
    @SerializedName("service_buttons")
    SERVICE_BUTTONS,
    @SerializedName("search_modes")
    SEARCH_MODES,
    @SerializedName("notifications_permission")
    NOTIFICATIONS_PERMISSION,
    @SerializedName("publish")
    PUBLISH,
    @SerializedName("recent_searches")
    RECENT_SEARCHES,
    @SerializedName("recent_listings")
    RECENT_ADS,
    @SerializedName("saved_searches")
    SAVED_SEARCHES,
    @SerializedName("saved_listings")
    SAVED_ADS,
    @SerializedName("last_listings")
    LAST_ADS,
    @SerializedName("home_page_banner")
    BANNER;

    companion object {
        private val serializerLazy: Lazy<KSerializer<HomeSection>> =
            lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }

        /**
         * The enum's serializer, built on first use and then shared.
         */
        @JvmStatic
        fun getCachedSerializer(): Lazy<KSerializer<HomeSection>> = serializerLazy

        /**
         * The sections the home shows when the remote configuration names none: all of them, in
         * declaration order.
         */
        @JvmStatic
        fun defaults(): List<HomeSection> = entries.toList()
    }
}
