package app.lanmeren.listeners

import android.view.MenuItem
import android.view.View

class MenuItemClickHandler(
	val action: (MenuItem) -> Unit,
	val item: MenuItem,
	val kind: Int,
) : Function1<View, Unit> {

	/** A handler passing the item to [callback], for callers holding a plain function. */
	constructor(callback: (Any?) -> Any?, item: MenuItem) : this({ callback(it) }, item, 0)

	/** Runs the action for the item, as a click on its view does. */
	operator fun invoke() = action(item)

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
