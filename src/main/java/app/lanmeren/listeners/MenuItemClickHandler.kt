package app.lanmeren.listeners

import android.view.MenuItem
import android.view.View

class MenuItemClickHandler(
	val action: (MenuItem) -> Unit,
	val item: MenuItem,
	val kind: Int,
) : Function1<View, Unit> {

	/**
	 * Both branches call action, so kind never changes the outcome.
	 */
	override fun invoke(view: View) {
		when (kind) {
			0 -> action(item)
			else -> action(item)
		}
	}
}
