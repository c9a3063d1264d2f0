package providers

import app.core.FilterCheckRepositories
import cookies.CookieSource

/**
 * Gives a value on first use, for a `lazy` holder or a provider. [kind] names where the value
 * comes from: 7 the cookie source kept in the owner's first slot, computed then; 22 the lazily
 * made [owner] itself, read through when it is a [Lazy].
 */
class LazyProvider(private val owner: Any?, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        KIND_COOKIES -> ((owner as FilterCheckRepositories).first as CookieSource).load()
        KIND_LAZY_VALUE -> if (owner is Lazy<*>) owner.value else owner
        else -> throw IllegalArgumentException("Unknown provider kind $kind")
    }

    companion object {
        /** The kind reading the owner's cookie source. */
        const val KIND_COOKIES = 7

        /** The kind handing out a lazily made value. */
        const val KIND_LAZY_VALUE = 22
    }
}
