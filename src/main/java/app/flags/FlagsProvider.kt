package app.flags

import app.usecase.FeatureFlags

/** Gives the screens built without injection the app's feature switches. */
object FlagsProvider {

    /** The feature switches read from the app configuration. */
    fun featureFlags(): FeatureFlags = FeatureFlags
}
