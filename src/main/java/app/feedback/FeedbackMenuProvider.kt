/*
 * Adds the feedback menu to the host's app bar and forwards a tap on the send action to the owning
 * fragment's sendFeedback.
 */
package app.feedback

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import it.mivenia.android.R

internal class FeedbackMenuProvider(
    private val owner: SendFeedbackFragment,
) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_feedback, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.actionSendFeedback) {
            owner.sendFeedback()
            return true
        }
        // Any other item returns false so the remaining menu handlers can process it.
        return false
    }
}
