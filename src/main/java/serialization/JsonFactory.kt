package serialization

/**
 * The app's shared kotlinx Json; the same object as the serialization configuration.
 */
typealias JsonFactory = serialization.config.JsonConfig
