package it.mivenia.android.model.entity

import it.mivenia.android.annotations.minification.KeepDbModel

/**
 * A row of the metro stations grouped by line: the line id ([fkMetroLine], the station's fkMetro)
 * and the ids of the line's stations joined with commas by group_concat ([groupMetroStation]).
 */
@KeepDbModel
data class FkMetroLineAndGroupMetroStation(
    val fkMetroLine: Long,
    val groupMetroStation: String,
)
