/*
 * Hosts a sliding screen whose content is a NoteFragment, built from the NoteResultInputParams
 * read from the intent extra "arg_note_params" each time the content fragment is created.
 */
package it.mivenia.android.ad.detail.notes.presentation

import androidx.fragment.app.Fragment
import base.BaseSlidingActivity
import extras.IntentExtras
import app.note.NoteFragment
import app.note.NoteResultInputParams
import app.note.create

class NoteActivity : BaseSlidingActivity() {

    override fun createContentFragment(): Fragment = NoteFragment.create(
        IntentExtras.getParcelableCompat(
            intent,
            "arg_note_params",
            NoteResultInputParams::class.java
        )
    )
}
