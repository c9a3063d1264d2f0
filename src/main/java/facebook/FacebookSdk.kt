package facebook

/** The Facebook SDK's entry point: application context, app id and logging settings. */
typealias FacebookSdk = com.facebook.FacebookSdk
