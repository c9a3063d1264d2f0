package app.actions

import android.text.Spanned
import android.view.View
import app.filter.IconSwitchRow
import it.mivenia.android.search.presentation.edit.EditSearchAlertsCardBodySection

/*
 * The messages and options of the alerts section in advanced mode, whose children are, in order:
 * the immediate push row, the banner under it, the daily push row, the banner under it and the
 * spinner.
 */

/** Shows [text] in the banner under the daily push row, with a button [buttonTextId] running [action]. */
fun EditSearchAlertsCardBodySection.showMessage(text: Spanned, buttonTextId: Int, action: () -> Unit) =
    showPushBanner(text, buttonTextId) { action() }

/** Shows [text] in the banner under the immediate push row, with a button [buttonTextId] running [action]. */
fun EditSearchAlertsCardBodySection.showImmediateMessage(text: Spanned, buttonTextId: Int, action: () -> Unit) =
    showEmailBanner(text, buttonTextId) { action() }

/** The push rows of the section, immediate first, then daily; empty before the mode is set. */
private val EditSearchAlertsCardBodySection.optionRows: List<IconSwitchRow>
    get() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<IconSwitchRow>()

/** The daily push row, the option that an immediate-only state hides; null before the mode is set. */
val EditSearchAlertsCardBodySection.optionsView: View?
    get() = optionRows.getOrNull(1)

/** Hides the immediate push row, the option that a state with immediate pushes forced off has no use for. */
fun EditSearchAlertsCardBodySection.hideOptions() {
    optionRows.firstOrNull()?.visibility = View.GONE
}

/** Shows [text] in the active search banner, with a button [buttonTextId] running [action]. */
fun it.mivenia.android.search.presentation.edit.EditSearchActiveSearchCardBodySection.showMessage(
    text: Spanned,
    buttonTextId: Int,
    action: () -> Unit,
) = showBanner(text, buttonTextId) { action() }
