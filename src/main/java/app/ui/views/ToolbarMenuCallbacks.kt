package app.ui.views

import android.view.Menu
import android.view.MenuInflater
import androidx.core.view.MenuProvider

/**
 * The menu callbacks of a screen toolbar: [createMenu] inflates the items, [prepareMenu] refreshes
 * their state before each showing, and [onMenuItemSelected] handles a click. It is a
 * [MenuProvider], so it can be added to the activity hosting the screen.
 */
interface ToolbarMenuCallbacks : MenuProvider {

    fun createMenu(menu: Menu, menuInflater: MenuInflater)

    fun prepareMenu(menu: Menu) = Unit

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = createMenu(menu, menuInflater)

    override fun onPrepareMenu(menu: Menu) = prepareMenu(menu)
}
