package app.markers

/**
 * A value of the map's combined flow that carries a message for the map screen; only these values
 * are passed on by the collector that filters that flow.
 */
interface MessageMarker
