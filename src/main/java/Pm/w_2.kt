package Pm

/** A running subscription, as handed back by subscribing to an [h_2]. */
typealias w_2 = ads.Subscription
