/*
 * Holds the shortcuts grid row: a binding whose root must be a RelativeLayout, plus the shortcut
 * click callback.
 */
package app.home.sections

import android.widget.RelativeLayout
import app.home.HomeEventHandler
import app.ui.binding.AdDetailButtonBinding

class ShortcutsHolder(
    val binding: AdDetailButtonBinding,
    val onShortcutClick: HomeEventHandler,
) : HomeViewHolder(binding.root as RelativeLayout)
