package it.mivenia.android.flags

/**
 * The remotely configured features of the app.
 */
interface FeatureConfig {

    /** The sections of the home, in the order they are shown; empty when the configuration names none. */
    fun homeSections(): List<HomeSection>
}
