/*
 * The screen key for the favourites page, named "TabsFragment". MainViewModel.fragmentKeyOf builds
 * it from a FavouritesPage's Args, and equality follows those Args.
 */
package app.main

import app.tabs.Args
import app.analytics.event.AdIdRange

class FavouritesTab(val args: Args) : AdIdRange("TabsFragment") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavouritesTab) return false
        if (args != other.args) return false
        return true
    }

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun toString(): String = "Favourites(args=$args)"
}
