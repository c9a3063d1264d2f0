// Stand-in for the social login SDK's logging behaviours; that SDK is not available to the build.
package socialsdk

/**
 * What the social SDK logs when its debug mode is on.
 */
enum class SdkLoggingBehavior {
    DEVELOPER_ERRORS,
    GRAPH_API_DEBUG_WARNING,
    GRAPH_API_DEBUG_INFO
}
