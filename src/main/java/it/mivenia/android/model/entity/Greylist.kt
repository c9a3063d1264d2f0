/*
 * Data holder pairing an id and an ad_db_id with an integer status, all nullable.
 */
package it.mivenia.android.model.entity

import it.mivenia.android.annotations.minification.KeepDbModel

@KeepDbModel
data class Greylist(
    val _id: Long?,
    val ad_db_id: Long?,
    val status: Int?
)
