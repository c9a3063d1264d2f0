package services

/** Creates the app's API services on the shared Retrofit instance, under the name the messaging handler uses. */
typealias ServiceFactory = it.mivenia.android.presentation.ServiceCreation
