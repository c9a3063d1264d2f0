/*
 * A route to the tabs screen, named "TabsFragment" for the AdIdRange base and holding the tab
 * Args. Equality and hash depend only on those Args.
 */
package app.main

import app.analytics.event.AdIdRange
import app.tabs.Args

class FavouritesRoute(val args: Args) : AdIdRange("TabsFragment") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavouritesRoute) return false
        if (args != other.args) return false
        return true
    }

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun toString(): String = "Favourites(args=$args)"
}
