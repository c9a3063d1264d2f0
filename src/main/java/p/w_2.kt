package p

/**
 * Told when a menu presenter closes a menu or opens a sub menu (appcompat's
 * MenuPresenter.Callback).
 */
interface w_2 {
    /** [menu] is closing; [allMenusAreClosing] when the whole menu tree closes with it. */
    fun b(menu: l, allMenusAreClosing: Boolean)

    /** A sub menu, [menu], is opening; true when the callback handled it. */
    fun i(menu: l): Boolean
}
