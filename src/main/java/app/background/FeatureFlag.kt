package app.background

/** One server-controlled feature of the Facebook SDK, as [FeatureGate] checks it. */
typealias FeatureFlag = com.facebook.internal.FeatureManager.Feature
