package C

import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateListOf

/**
 * The scope a context menu is built in: its builder adds the menu's items ([item]), and the menu
 * composes them in the order they were added ([content]). Building again starts from [clear].
 */
class d_2 {
    private val items = mutableStateListOf<j_2>()

    /** Adds [item] at the end of the menu. */
    fun item(item: j_2) {
        items.add(item)
    }

    /** Drops every item, before the builder runs again. */
    fun clear() {
        items.clear()
    }

    /** Composes the menu's items, each in a group of its own position. */
    fun content(composer: Composer, changed: Int) {
        items.forEachIndexed { index, item ->
            composer.startReplaceGroup(index)
            item.a(this, composer, changed)
            composer.endReplaceGroup()
        }
    }
}
