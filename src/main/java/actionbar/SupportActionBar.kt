package actionbar

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * The action bar of the fragment's activity, or null when the fragment is detached or its
 * activity has none.
 */
fun supportActionBar(fragment: Fragment): ActionBar? = (fragment.activity as? AppCompatActivity)?.supportActionBar
