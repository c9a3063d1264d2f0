package app.note

import androidx.core.os.bundleOf

/**
 * Builds a [NoteFragment] whose arguments carry [params] under "arg_note_params", where
 * [NoteFragment.getParams] reads them.
 */
fun NoteFragment.Companion.create(params: NoteResultInputParams?): NoteFragment =
    NoteFragment().apply { arguments = bundleOf("arg_note_params" to params) }
