package factories

import android.content.Context
import android.content.SharedPreferences
import app.core.FilterCheckRepositories

/**
 * Makes a lazily built value of [owner]; [kind] names it: 28 the preferences the country code is
 * stored in, opened from the owner's context.
 */
class LazyFactory(private val owner: FilterCheckRepositories, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        KIND_COUNTRY_PREFERENCES ->
            (owner.first as Context).getSharedPreferences(COUNTRY_PREFERENCES, Context.MODE_PRIVATE) as SharedPreferences
        else -> throw IllegalArgumentException("Unknown lazy kind $kind")
    }

    companion object {
        /** The kind of the country preferences. */
        const val KIND_COUNTRY_PREFERENCES = 28

        /** The name of the preferences file the country code is kept in. */
        const val COUNTRY_PREFERENCES = "indomio.country"
    }
}
