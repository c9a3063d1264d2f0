package Kd

/** The app's JSON configuration. */
typealias JsonConfig = serialization.config.JsonConfig
