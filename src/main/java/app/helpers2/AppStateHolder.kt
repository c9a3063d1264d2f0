package app.helpers2

import android.view.View
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.color.MaterialColors

/** Small shared helpers: messages, parameter maps, theme colors and finished tasks. */
object AppStateHolder {
    /**
     * [template] with each "%s" replaced by the next of [args], in order; args left over are added
     * in square brackets at the end, so a wrong template still shows every value.
     */
    @JvmStatic
    fun lenientFormat(template: String?, vararg args: Any?): String {
        val text = template.toString()
        val builder = StringBuilder(text.length + 16 * args.size)
        var start = 0
        var index = 0
        while (index < args.size) {
            val placeholder = text.indexOf("%s", start)
            if (placeholder == -1) break
            builder.append(text, start, placeholder).append(args[index++])
            start = placeholder + 2
        }
        builder.append(text, start, text.length)
        if (index < args.size) {
            builder.append(" [").append(args[index++])
            while (index < args.size) {
                builder.append(", ").append(args[index++])
            }
            builder.append(']')
        }
        return builder.toString()
    }

    /** A map of [pairs] that keeps their order. */
    @JvmStatic
    fun <K, V> buildLinkedMap(vararg pairs: Pair<K, V>): LinkedHashMap<K, V> = linkedMapOf(*pairs)

    /** The theme color [attr] as resolved for [view]. */
    @JvmStatic
    fun resolveColor(view: View, attr: Int): Int = MaterialColors.getColor(view, attr)

    /** A task that has already finished with [result]. */
    @JvmStatic
    fun <T> completedTask(result: T?): Task<T?> = Tasks.forResult(result)
}
