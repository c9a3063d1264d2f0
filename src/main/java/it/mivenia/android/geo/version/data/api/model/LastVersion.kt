package it.mivenia.android.geo.version.data.api.model

import it.mivenia.android.annotations.minification.KeepGsonModel
import j9.b_2

/**
 * Gson fills versions from the "geo" key; being an Array, it is compared by reference.
 */
@KeepGsonModel
class LastVersion (
    @b_2("geo") val versions: Array<Long>
)
