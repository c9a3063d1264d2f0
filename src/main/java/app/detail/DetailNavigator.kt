package app.detail

import androidx.fragment.app.Fragment

/**
 * Opens ad detail screens on behalf of [fragment], the screen the user navigates from.
 */
class DetailNavigator(val fragment: Fragment)
