package search2

/**
 * Which saved searches a list shows: those with an active search alert, or those with an
 * immediate alert.
 */
enum class ModeEnum {
    ActiveSearch,
    ImmediateAlert
}
