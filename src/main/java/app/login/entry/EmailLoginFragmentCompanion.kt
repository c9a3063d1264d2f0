package app.login.entry

/**
 * The handle of [EmailLoginFragment]'s class-wide part, as Java reads it (`EmailLoginFragment.companion`,
 * e.g. in the back-press handler); it holds no state.
 */
class EmailLoginFragmentCompanion
