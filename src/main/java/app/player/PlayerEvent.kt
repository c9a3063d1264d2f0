package app.player

/** The owner of a player web view, as the player page's callbacks reach it. */
typealias PlayerEvent = player.PlayerHost
