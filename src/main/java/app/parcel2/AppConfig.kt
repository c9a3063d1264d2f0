package app.parcel2

import android.os.Parcel

/**
 * The error of a Facebook Graph request as it travels in a parcel: the Facebook SDK's
 * FacebookRequestError, which the app.ui.model2 parcel creator builds for type 28.
 */
typealias AppConfig = com.facebook.FacebookRequestError

/**
 * Reads an [AppConfig] back from [parcel], in the layout its writeToParcel wrote. The library's own
 * parcel constructor is private, so this goes through its CREATOR.
 */
fun AppConfig(parcel: Parcel?): AppConfig = AppConfig.CREATOR.createFromParcel(requireNotNull(parcel))
