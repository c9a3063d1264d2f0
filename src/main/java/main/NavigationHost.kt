package main

import destination.Destination

/**
 * A screen that moves between the app's main destinations.
 */
interface NavigationHost {
    fun navigateTo(destination: Destination)
}
