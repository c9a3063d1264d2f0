package app.sdk

/** The Facebook SDK's configuration: the application id and the rest of its settings. */
typealias SdkConfig = com.facebook.FacebookSdk
