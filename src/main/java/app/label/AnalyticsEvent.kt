package app.label

import app.analytics2.EntryPoint

/**
 * Plain category/action/label event. Two events are equal when the three strings match; [type]
 * names the event for backends that want one and may be null.
 */
open class AnalyticsEvent(
    val category: String,
    val action: String,
    val label: String?,
    private val type: String?
) : AnalyticsLoggable {

    constructor(category: String, action: String, label: String?) : this(category, action, label, null)

    /** Where the event was reached from; subclasses that know it override this. */
    open val entryPoint: EntryPoint?
        get() = null

    /** Answers [HasInfo.getInfo] for subclasses that implement it. */
    open fun getInfo(): EntryPoint? = entryPoint

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsEvent) return false
        return category == other.category && action == other.action && label == other.label
    }

    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "AnalyticsEvent(category=$category, action=$action, label=$label, type=$type)"
}
