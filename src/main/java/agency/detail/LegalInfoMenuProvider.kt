package agency.detail

import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import app.ui.views.MenuListener
import it.mivenia.android.R
import navigation.startActivitySafely

/**
 * Adds the legal information item to the agency detail toolbar; choosing it opens [link], the
 * agency's legal information page, in the browser.
 */
internal class LegalInfoMenuProvider(private val fragment: AgencyDetailFragment, private val link: String) : MenuListener {
	override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
		menu.add(Menu.NONE, R.id.it_dtm_legal_info_agency_link, Menu.NONE, R.string.agency_detail_legal_info)
	}

	override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
		if (menuItem.itemId == R.id.it_dtm_legal_info_agency_link) {
			// A link no app can open is dropped by startActivitySafely; the click still counts as
			// handled.
			startActivitySafely(fragment, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
			return true
		}
		// Other items stay unhandled here, so other listeners can process them.
		return false
	}
}
