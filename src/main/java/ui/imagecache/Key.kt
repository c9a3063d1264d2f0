/*
 * Pairs a Resources.Theme with an int id; equality and hashing use both fields.
 */
package ui.imagecache

import android.content.res.Resources

data class Key(val theme: Resources.Theme, val id: Int)
