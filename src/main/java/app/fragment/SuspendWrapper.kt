package app.fragment

/**
 * The paging source of the messaging threads, built from the reference to the load of the thread
 * dependencies it is given (see [MessagingThreadsPagingSource]'s secondary constructor).
 */
typealias SuspendWrapper = MessagingThreadsPagingSource
