package app.telretro

/**
 * Injection entry of the TelreTro activity: Hilt's injector of that activity, which the activity component implements.
 */
typealias TelreTroComponent = it.mivenia.android.ad.telretro.presentation.TelreTroActivity_GeneratedInjector
