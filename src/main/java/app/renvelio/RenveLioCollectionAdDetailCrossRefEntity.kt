/*
 * Names the saved.ads cross-reference type under this package.
 */
package app.renvelio

typealias RenveLioCollectionAdDetailCrossRefEntity = saved.ads.RenveLioCollectionAdDetailCrossRef
