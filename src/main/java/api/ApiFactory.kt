package api

/**
 * Creates the app's API services on the shared Retrofit instance; the same factory as
 * [it.mivenia.android.presentation.ServiceCreation].
 */
typealias ApiFactory = it.mivenia.android.presentation.ServiceCreation
