package app.di

/**
 * Options of the Firebase tracker: how event property values are handed to Firebase Analytics.
 */
class PropertyValueMapper
