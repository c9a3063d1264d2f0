package it.mivenia.android.model.entity

import it.mivenia.android.annotations.minification.KeepDbModel

/**
 * A row of the micro zones grouped by macro zone: the macro zone id ([fkMacrozona]) and the ids of
 * its micro zones joined with commas by group_concat ([groupedMicrozones]).
 */
@KeepDbModel
data class FkMacrozonaAndGroupMicrozones(
    val fkMacrozona: Long,
    val groupedMicrozones: String,
)
