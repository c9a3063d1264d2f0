package app.engine

/**
 * How a script engine is run: the most memory ([memoryLimitBytes], -1 for no limit) and stack
 * ([maxStackSizeBytes]) its scripts may take.
 */
class EngineOptions(
    val memoryLimitBytes: Long = -1L,
    val maxStackSizeBytes: Long = 0L,
)
