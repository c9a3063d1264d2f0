package mappers

/**
 * Maps the profile menu items; the profile screen builds it with style 7 of the shared helper,
 * [app.util.CommonHelpers].
 */
typealias MenuItemMapper = app.util.CommonHelpers
