package it.mivenia.android.flags

/**
 * Gives the values of the app's feature flags.
 */
interface FlagProvider
