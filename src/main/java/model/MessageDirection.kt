package model

/** Whether a message of a thread was received by the user or sent by them. */
typealias MessageDirection = app.ads.model.Direction
