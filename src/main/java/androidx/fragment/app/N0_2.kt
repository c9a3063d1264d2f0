package androidx.fragment.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Shared helpers for building strings and inflating item views.
 */
object N0_2 {

    /**
     * Inflates [layout] with the inflater of [parent]'s context.
     */
    @JvmStatic
    fun f(parent: ViewGroup, layout: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layout, root, attachToRoot)

    @JvmStatic
    fun h(first: String?, second: String?): String = first + second

    @JvmStatic
    fun i(first: String?, second: String?, third: String?): String = first + second + third

    /**
     * Appends [value] and [suffix], then returns the whole text; used by the toString of the ui
     * states.
     */
    @JvmStatic
    fun m(builder: StringBuilder, value: Boolean, suffix: String?): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun k(builder: StringBuilder, value: Any?, suffix: String?): String =
        builder.append(value).append(suffix).toString()

    /**
     * Starts a message as [prefix], [value], [suffix]; the caller appends the rest.
     */
    @JvmStatic
    fun n(value: Long, prefix: String?, suffix: String?): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

    /**
     * Name of a maps renderer: 1 is LEGACY, 2 is LATEST, 0 means none.
     */
    @JvmStatic
    fun E(renderer: Int): String = when (renderer) {
        1 -> "LEGACY"
        2 -> "LATEST"
        else -> "null"
    }
}
