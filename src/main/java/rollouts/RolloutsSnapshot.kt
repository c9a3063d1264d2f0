package rollouts

/** The rollout assignments of the active remote-config template, as reported to crash reports. */
class RolloutsSnapshot(
    /** The [RolloutAssignment]s, one per rollout. */
    val assignments: Set<*>,
)
