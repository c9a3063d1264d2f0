package Pm

/**
 * The work of a completable: started with [c_4] for each subscriber, which it reports its
 * completion or failure to.
 */
fun interface b_2 : Tm.b_2
