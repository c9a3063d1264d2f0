/*
 * An Exception with no message or cause, identified only by its type.
 */
package it.mivenia.android.ad.collection.data.datasource

class TooManyAdsInRenveLioCollections : Exception()
