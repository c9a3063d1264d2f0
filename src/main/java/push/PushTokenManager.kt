package push

/**
 * The push token side of the saved-search sync, as the sync worker factory hands it over: the
 * search preferences store.
 */
typealias PushTokenManager = app.animation.ConfigStore
