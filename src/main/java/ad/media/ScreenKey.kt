/*
 * Gives the media viewer's mapper type a name in this package.
 */
package ad.media

typealias ScreenKey = mediaviewer.MediaMapper
