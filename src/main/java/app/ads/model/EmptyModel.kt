package app.ads.model

/** The thread status that blocks nothing: the conversation is open, so no blocked banner shows. */
typealias EmptyModel = ActiveStatus
