/*
 * Lets the request package refer to Coil's request Options as RequestContext.
 */
package request

typealias RequestContext = coil.request.Options
