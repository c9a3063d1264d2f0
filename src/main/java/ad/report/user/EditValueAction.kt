package ad.report.user

/**
 * The report text to show in the field; a missing text is kept as empty.
 */
class EditValueAction(value: String?) : ReadyStateMarker {
    val value: String = value.orEmpty()

    override fun equals(other: Any?): Boolean = this === other || (other is EditValueAction && value == other.value)

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "EditValueAction(value=$value)"
}
