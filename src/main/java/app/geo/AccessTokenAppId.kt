package app.geo

/** The access token and application id an app event is logged under: the Facebook SDK's pair. */
typealias AccessTokenAppId = com.facebook.appevents.AccessTokenAppIdPair
