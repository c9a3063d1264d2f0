package hm

/** kotlinx.coroutines' semaphore, which limits how many coroutines run a section at once. */
typealias h_2 = kotlinx.coroutines.sync.Semaphore
