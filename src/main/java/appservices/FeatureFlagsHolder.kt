package appservices

import app.di.AgentSelectionListener

/**
 * The session listener of one feature, under the name the service locator uses: kind 0 the app
 * settings, 1 the localization trackers, 2 Braze, any other value the consent tracker.
 */
typealias FeatureFlagsHolder = AgentSelectionListener
