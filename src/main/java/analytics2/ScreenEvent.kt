/*
 * Holds two strings, a screen class and a screen name.
 */
package analytics2

data class ScreenEvent(val screenClass : String, val screenName : String)
