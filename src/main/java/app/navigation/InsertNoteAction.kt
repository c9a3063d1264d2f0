package app.navigation

import app.analytics2.EntryPoint
import it.mivenia.android.ad.domain.model.Ad

/**
 * Both the note and the entry point may be null.
 */
data class InsertNoteAction(
    val ad: Ad,
    val note: String?,
    val entryPoint: EntryPoint?,
) : NavigationAction
