package location

import android.content.Context
import dispatchers.DispatchersProvider

/** The user's places and position on the device of [context], read on [dispatchers]. */
fun LocationRepository(context: Context, dispatchers: DispatchersProvider): LocationRepository =
    DeviceLocationRepository(context, dispatchers)

/** The [LocationRepository] of the device: nothing is kept for the user, so a reset forgets nothing. */
class DeviceLocationRepository(
    val context: Context,
    val dispatchers: DispatchersProvider,
) : LocationRepository
