package geohashiter

import ad.parcel.MapViewport
import app.map.geo.GeohashLambda
import app.wrapper.TargetWrapper
import it.mivenia.android.mobileservices.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test

/** The cells the map's markers are asked for, walked from the region's corner cells. */
class GeohashCellIteratorTest {

    @Test(timeout = 10000)
    fun aRegionReachingTheNorthEastCornerOfTheGlobeEndsAtItsLastCell() {
        val region = MapViewport(LatLng(89.99, 179.99), LatLng(90.0, 180.0), 5)

        assertEquals(listOf("zzzzz"), GeohashLambda(region, false, TargetWrapper(null))())
    }
}
