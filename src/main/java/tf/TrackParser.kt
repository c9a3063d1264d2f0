/*
 * Lets code in the tf package name metro.track.TrackParser as TrackParser.
 */
package tf

typealias TrackParser = metro.track.TrackParser
