package features

/** The Facebook SDK's switchboard of features that its server turns on and off. */
typealias FeatureManager = com.facebook.internal.FeatureManager

/** A feature of the Facebook SDK that [FeatureManager] can report as enabled. */
typealias Feature = com.facebook.internal.FeatureManager.Feature
