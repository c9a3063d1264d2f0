package app.ads

/**
 * The ad an ad card shows (title, price caption, description, place, label): the map card's ad,
 * whose footer and subtitle the messaging thread's header animates between.
 */
typealias AdInfo = Tg.a_2
