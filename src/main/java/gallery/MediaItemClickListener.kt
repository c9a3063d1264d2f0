package gallery

import app.ui.icons.CollectionIconMapper

/**
 * Told which media button of the ad detail's media row was clicked.
 */
interface MediaItemClickListener {

    fun onMediaItemClicked(item: CollectionIconMapper)
}
