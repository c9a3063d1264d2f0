/*
 * Tells whether the viewport's spherical area, divided by a million and truncated, exceeds 1000;
 * 1000.9 truncates to 1000 and gives false.
 */
package app.map.geo

import app.wrapper.TargetWrapper
import geoutil.Strings
import io.sentry.clientreport.a_2
import maps.MapCameraFactory

internal class IsLongDistanceLambda(private val geoHelper: TargetWrapper, private val viewport: a_2) {
    operator fun invoke(): Boolean {
        val area = MapCameraFactory.sphericalArea(Strings.toPoints(viewport)) / 1_000_000
        return area.toInt() > 1000
    }
}
