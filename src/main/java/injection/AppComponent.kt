package injection

import features.FeatureFlags

/**
 * The application's component as the home screen reads it: the feature switches of its sections.
 */
interface AppComponent {
    val featureFlags: FeatureFlags
}
