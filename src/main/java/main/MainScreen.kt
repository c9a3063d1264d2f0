package main

/**
 * Marks a fragment that is a whole screen of its activity, such as the ad media screen.
 */
interface MainScreen
