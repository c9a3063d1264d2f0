package sortoptions

import android.content.SharedPreferences
import java.io.Closeable

/**
 * Reads the sort options of a search out of the sort [storage] (see sortsettings.SortRepository);
 * closed once read, after which it answers no options.
 */
class SortOptionsSource(private val storage: SharedPreferences) : Closeable {

    private var closed = false

    /** The options offered for the search [searchId], the one chosen for it marked selected. */
    fun load(searchId: String): SortOptions {
        if (closed) return SortOptions(emptyList())
        val labels = storage.getString("sort_options", null)?.split('\n')?.filter { it.isNotEmpty() }.orEmpty()
        val selected = storage.getString("sort_$searchId", null)
        return SortOptions(labels.mapIndexed { index, label -> SortOption(label, label == selected, index == 0) })
    }

    override fun close() {
        closed = true
    }
}

/** The sort [options] of a search, in the order offered. */
data class SortOptions(val options: List<SortOption>) {

    /** The options, in the order offered; same as [options]. */
    val entries: List<SortOption>
        get() = options
}

/** One sort: its [label], whether it is the one chosen and whether it is the default sort. */
data class SortOption(val label: String?, val isSelected: Boolean, val isDefault: Boolean)
