package app.map.model2

import channel.ChannelFactory
import channel.config

/**
 * Being an object, the zoom is read on first access to MapConfig, so a later change to the channel
 * config is not picked up.
 */
object MapConfig {
    // Read once from the channel config
    val defaultZoom: Float = ChannelFactory.config.defaultZoom.toFloat()
}
