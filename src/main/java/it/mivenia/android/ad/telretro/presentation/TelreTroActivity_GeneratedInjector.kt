package it.mivenia.android.ad.telretro.presentation

/**
 * Hilt's entry point for [TelreTroActivity]: the application's component implements it and the
 * activity injects itself through it once its context is available.
 */
interface TelreTroActivity_GeneratedInjector {

    /** Injects the members of [activity]; it declares none, so nothing is set. */
    fun injectTelreTroActivity(activity: TelreTroActivity) = Unit
}
