package scoring

/**
 * An action stored in a [ScoreMap] (for example under [ScoreKeys.SET_PROGRESS]): the [label]
 * announced to assistive services and the [action] that performs it.
 */
class ActionEntry<T : Function<Boolean>>(
    @JvmField val label: String?,
    @JvmField val action: T?,
) {
    override fun equals(other: Any?): Boolean =
        other is ActionEntry<*> && other.label == label && other.action == action

    override fun hashCode(): Int = 31 * (label?.hashCode() ?: 0) + (action?.hashCode() ?: 0)

    override fun toString(): String = "ActionEntry(label=$label, action=$action)"
}
