package app.network

/** Creates the app's API services on the shared Retrofit instance. */
typealias ApiFactory = it.mivenia.android.presentation.ServiceCreation
