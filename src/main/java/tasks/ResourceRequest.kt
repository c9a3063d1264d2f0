package tasks

/** A request for a resource, handed to a [ResourceLoader]. */
interface ResourceRequest
