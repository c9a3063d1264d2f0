package modules

/**
 * Module of the application's utilities; the application component keeps one instance.
 */
class UtilsModule
