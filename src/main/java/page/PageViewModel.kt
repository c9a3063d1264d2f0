package page

import androidx.lifecycle.ViewModel

/**
 * The view model of a [PageFragment]; it is created fresh from the page's saved state.
 */
class PageViewModel : ViewModel()
