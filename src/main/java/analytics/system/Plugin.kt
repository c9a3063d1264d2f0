package analytics.system

/** A plugin of the event-processing timeline. */
typealias Plugin = analytics.plugins2.Plugin
