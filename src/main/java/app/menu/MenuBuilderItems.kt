package app.menu

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder

/** All items of the menu, in menu order, visible or not. */
internal val MenuBuilder.f: List<MenuItem>
    get() = List(size()) { getItem(it) }
