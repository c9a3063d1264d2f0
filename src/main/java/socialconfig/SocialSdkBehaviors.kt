package socialconfig

import socialsdk.SdkLoggingBehavior

/**
 * The social SDK logging behaviours that debug builds turn on.
 */
object SocialSdkBehaviors {

    @JvmStatic
    val behaviors: List<SdkLoggingBehavior> =
        listOf(SdkLoggingBehavior.DEVELOPER_ERRORS, SdkLoggingBehavior.GRAPH_API_DEBUG_INFO)
}
