package flows

import app.home.HomeUser
import it.mivenia.android.model.entity.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import search4.Shortcut2
import search4.ShortcutsSection

/**
 * [upstream] with each value mapped by the home view model's mapping number [kind]:
 * 5 keeps the shortcuts of a list that the grid can show, 9 makes the shortcuts section of such a
 * list (none when it is empty), 8 makes the header's user of the session's [User].
 */
class FlowMapper(
    private val upstream: Flow<Any?>,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value -> collector.emit(map(value)) }
    }

    private fun map(value: Any?): Any? = when (kind) {
        5 -> (value as? List<*>).orEmpty().filterIsInstance<Shortcut2>()
        9 -> (value as? List<*>)?.filterIsInstance<Shortcut2>()?.takeIf { it.isNotEmpty() }?.let { ShortcutsSection(it) }
        8 -> headerUser(value as? User)
        else -> throw IllegalArgumentException("Unknown home mapping $kind")
    }

    private fun headerUser(user: User?): HomeUser = HomeUser(
        isLoggedIn = user?.isLoggedIn() == true,
        avatarUrl = user?.avatarUrl,
        firstName = user?.name,
        lastName = user?.surname,
        nickname = user?.username,
    )
}
