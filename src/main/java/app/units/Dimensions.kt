package app.units

/**
 * Pixel conversions of density-independent sizes, using the device's display density.
 */
typealias Dimensions = channel.ChannelFactory
