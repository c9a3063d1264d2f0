/*
 * Holds an integer id and a geo string; both have defaults, so the class can be built with no
 * arguments.
 */
package it.mivenia.android.geo.version.domain.model

import it.mivenia.android.annotations.minification.KeepDbModel
import it.mivenia.android.annotations.minification.KeepGsonModel

@KeepDbModel
@KeepGsonModel
data class Version (
    val id: Int = 0,
    val geo: String  = ""
)
