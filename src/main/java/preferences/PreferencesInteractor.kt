package preferences

import features.FeatureRepository

/**
 * Preference use cases of the app, over the feature switches and the stored preferences.
 */
class PreferencesInteractor(
    val featureRepository: FeatureRepository,
    val preferencesRepository: PreferencesRepository,
)
