package it.mivenia.android.data.network

/**
 * Exeption marker telling if the network is not available.
 */
class NetworkNotAvailableException : Exception("Connection not available now")
