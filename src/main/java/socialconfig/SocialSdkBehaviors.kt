package socialconfig

import com.facebook.LoggingBehavior

/**
 * The Facebook SDK logging behaviours that debug builds turn on.
 */
object SocialSdkBehaviors {

    @JvmStatic
    val behaviors: List<LoggingBehavior> =
        listOf(LoggingBehavior.DEVELOPER_ERRORS, LoggingBehavior.GRAPH_API_DEBUG_INFO)
}
