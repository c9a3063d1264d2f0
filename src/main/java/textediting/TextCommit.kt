package textediting

/** Inserts text at the cursor, replacing the selection; Compose's [androidx.compose.ui.text.input.CommitTextCommand]. */
typealias TextCommit = androidx.compose.ui.text.input.CommitTextCommand
