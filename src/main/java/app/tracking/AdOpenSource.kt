package app.tracking

/** Where an ad was opened from, as the ad's tracking info carries it: a touch point. */
typealias AdOpenSource = app.label.EnumKind
