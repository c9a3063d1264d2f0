package extensions

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Helpers for fragments and texts, callable as plain static functions.
 */
object Extensions {

    /**
     * The action bar of [fragment]'s activity, or null when the fragment is not attached to an
     * AppCompatActivity or the activity has none.
     */
    @JvmStatic
    fun supportActionBar(fragment: Fragment): ActionBar? = (fragment.activity as? AppCompatActivity)?.supportActionBar

    /** True when [text] holds something other than whitespace. */
    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()
}
