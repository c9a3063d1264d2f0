package prefs

/**
 * The app's preferences store from the singleton graph, under the name the privacy and proposal
 * screens cast it to.
 */
typealias PreferencesStore = preferencesapi.PreferencesStore
