/*
 * Adds a share action to the agency detail toolbar and, when tapped, sends the given text through
 * the system share chooser.
 */
package agency.detail

import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import app.ui.views.MenuListener
import app.utils.ContextUtils
import it.mivenia.android.R

internal class ShareMenuHandler(private val fragment: AgencyDetailFragment, private val shareText: String) : MenuListener {
	override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
		menuInflater.inflate(R.menu.agency_detail_share_menu, menu)
		// The icon is looked up on the toolbar's menu and tinted with a colour resolved from the
		// current theme attribute.
		fragment.binding.toolbar.menu.findItem(R.id.share_menu_item_share).icon = ContextUtils.tintDrawable(ContextUtils.getDrawableOrNull(fragment.requireContext(), R.drawable.ic_share_outline),
			ContextUtils.resolveThemeAttribute(fragment.requireContext(), R.attr.android_ListItemView_userImageListDefaultColor))
	}

	override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
		if (menuItem.itemId == R.id.share_menu_item_share) {
			val intent = Intent()
			intent.action = Intent.ACTION_SEND
			intent.putExtra(Intent.EXTRA_TEXT, shareText)
			intent.type = "text/plain"
			// A null title leaves the chooser with its default heading.
			fragment.startActivity(Intent.createChooser(intent, null))
			return true
		}
		// Returning false leaves items other than share to other handlers.
		return false
	}
}
