/*
 * Navigation action carrying an optional Uri for a geographic map.
 */
package app.navigation

import android.net.Uri

data class GeoMap(

        val uri: Uri?
) : NavigationAction
