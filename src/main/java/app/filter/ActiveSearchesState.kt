/*
 * Carries a checked flag, passed to ButtonElevationSpec, plus an active-searches snapshot.
 */
package app.filter

data class Active(
    override val isChecked: Boolean,
    val activeSearchesCount: ActiveSearchesSnapshot,
) : ButtonElevationSpec(isChecked)
