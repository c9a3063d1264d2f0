package app.background

/** The Facebook SDK's switchboard of server-controlled features. */
typealias FeatureGate = com.facebook.internal.FeatureManager
