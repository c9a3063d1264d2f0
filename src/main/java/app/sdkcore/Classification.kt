package app.sdkcore

/** How the Facebook SDK sorts Graph API errors into recoverable, transient and other. */
typealias Classification = com.facebook.internal.FacebookRequestErrorClassification
