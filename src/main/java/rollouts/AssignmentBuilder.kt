package rollouts

/**
 * Builds a [RolloutAssignment]. The ids, parameter key and value must be set; [templateVersion]
 * counts as set only once bit 1 of [setBits] is on.
 */
class AssignmentBuilder {
    var rolloutId: String? = null
    var variantId: String? = null
    var parameterKey: String? = null
    var parameterValue: String? = null
    var templateVersion: Long = 0L

    /** Bit 1 marks [templateVersion] as set. */
    var setBits: Int = 0

    /** The assignment; throws IllegalStateException naming every property still missing. */
    fun build(): RolloutAssignment {
        val rolloutId = rolloutId
        val variantId = variantId
        val parameterKey = parameterKey
        val parameterValue = parameterValue
        if (setBits == 1 && rolloutId != null && variantId != null && parameterKey != null && parameterValue != null) {
            return RolloutAssignment(rolloutId, variantId, parameterKey, parameterValue, templateVersion)
        }
        val missing = StringBuilder()
        if (rolloutId == null) missing.append(" rolloutId")
        if (variantId == null) missing.append(" variantId")
        if (parameterKey == null) missing.append(" parameterKey")
        if (parameterValue == null) missing.append(" parameterValue")
        if (setBits and 1 == 0) missing.append(" templateVersion")
        throw IllegalStateException("Missing required properties:$missing")
    }
}
