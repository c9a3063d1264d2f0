package k2

import androidx.paging.LoadType

/**
 * One generation of a paged load: loads the pages a viewport hint asks for, at either end.
 */
abstract class t0_2 {

    /** Loads at the [loadType] end what [hint] asks for. */
    abstract suspend fun load(loadType: LoadType, hint: z_2)

    companion object {
        /** Has [snapshot] load at the [loadType] end what [hint] asks for. */
        @JvmStatic
        suspend fun b(snapshot: t0_2, loadType: LoadType, hint: z_2) = snapshot.load(loadType, hint)
    }
}
