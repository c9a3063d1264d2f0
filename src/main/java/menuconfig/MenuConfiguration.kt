package menuconfig

/**
 * The profile menu's configuration: the settings and the custom sections of the user info and
 * private areas, [startup.SectionsConfig].
 */
typealias MenuConfiguration = startup.SectionsConfig
