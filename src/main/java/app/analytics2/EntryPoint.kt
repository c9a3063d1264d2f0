package app.analytics2

import android.os.Parcel
import android.os.Parcelable

/**
 * The screen or action a user came from, carried in bundles and turned into analytics labels.
 * AnalyticsSwitchMaps indexes these ordinals, so the order of the constants is fixed.
 */
enum class EntryPoint : Parcelable {
    Onboarding,
    AdSavedList,
    HiddenAds,
    RecentAds,
    AdSavedListFab,
    AdDetail,
    AdDetailBanner,
    AdDetailAgentContact,
    AdDetailTelreTro,
    AdDetailNavigation,
    MediaGallery,
    SuggestedAds,
    AdSavedListFilter,
    AdSavedMapFab,
    AdSavedMapFilter,
    AddOrRemoveAdFromCollections,
    SearchResultsList,
    SearchResultsMap,
    SaveSearch,
    UpdateSearch,
    EditSearch,
    SavedSearches,
    Message,
    MessagesList,
    Home,
    HomeSection,
    HomeShortcut,
    RecentSearches,
    RecentSearchesUpperfunnel,
    SavedSearchesActiveSearches,
    SavedSearchesImmediateAlerts,
    PersonalCollection,
    Menu,
    RenveLio,
    AdSavedMap,
    SelectCalbeFen,
    Chat,
    Notification,
    Push,
    Deeplink,
    DeepLink,
    AgencyDetail,
    AgencyMap,
    PublishAd,
    Sell;

    override fun describeContents(): Int = 0

    /**
     * Writes the constant name, which ParcelableEnumCreator reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntryPoint> = ParcelableEnumCreator()
    }
}
