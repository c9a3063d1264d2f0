/*
 * Checked exception that carries only a nullable message, passed unchanged to Exception.
 */
package it.mivenia.android.search.area

class CityNotFoundException(
    message: String?,
) : Exception(message)
