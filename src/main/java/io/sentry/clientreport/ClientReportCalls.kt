package io.sentry.clientreport

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.MenuViewAccess
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.SavedStateHandle
import app.analytics2.EventBus
import app.handlers.DispatchHandler
import app.mapdraw2.LocationPickerViewModel
import app.search8.SearchFetchLambda
import app.user.data.UserDao
import auth4.ClientReportContinuation
import auth4.UserByIdContinuation
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import crashreports.BreadcrumbLogger
import crashreports.CrashReportCore
import it.mivenia.android.model.entity.User
import it.mivenia.android.search.data.entity.Search
import mapsearch.DrawMode
import search.repository.SearchRepository
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * The members that the callbacks of [a_2] read from the objects they are built with, under the
 * names those callbacks use.
 */

/** The callback told when this view's menu changes its display mode. */
internal val ActionMenuView.v: MenuBuilder.Callback?
    get() = MenuViewAccess.menuBuilderCallback(this)

/** The listener told when an item of this view is clicked. */
internal val ActionMenuView.A: ActionMenuView.OnMenuItemClickListener?
    get() = MenuViewAccess.menuItemClickListener(this)

/** The menu providers added to this toolbar. */
internal val Toolbar.G: MenuHostHelper
    get() = MenuViewAccess.menuHostHelper(this)

/** The listener set with [Toolbar.setOnMenuItemClickListener]. */
internal val Toolbar.I: Toolbar.OnMenuItemClickListener?
    get() = MenuViewAccess.menuItemClickListener(this)

/**
 * The providers of this helper as one provider: selecting an item asks each added provider in
 * turn, the first that handles it wins.
 */
internal val MenuHostHelper.b: List<MenuProvider>
    get() {
        val helper = this
        return listOf(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                helper.onCreateMenu(menu, menuInflater)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = helper.onMenuItemSelected(menuItem)
        })
    }

/** The toolbar whose item clicks this handler forwards (its target). */
internal val DispatchHandler.toolbar: Any?
    get() = target

/** The crash reporter's core that this logger writes breadcrumbs to. */
internal val BreadcrumbLogger.core: CrashReportCore
    get() = this as CrashReportCore

/** The saved state of the picker, where the typed query is kept. */
internal val LocationPickerViewModel.queryState: SavedStateHandle
    get() = savedStateHandle

/** Stores [value] under [key]. */
internal fun SavedStateHandle.update(value: Any?, key: String) {
    set(key, value)
}

/** What the picker draws on the map: an area or a point. */
internal val LocationPickerViewModel.drawMode: DrawMode
    get() = locationType

/** The bus the picker's analytics events are posted to. */
internal val LocationPickerViewModel.events: EventBus
    get() = EventBus

/** The user marked current, or null when none is. */
internal suspend fun UserDao.getCurrentUser(): User? =
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        getCurrentUser(object : ClientReportContinuation {
            override val context: CoroutineContext
                get() = continuation.context

            override fun resumeWith(result: Result<Any?>) = continuation.resumeWith(result)
        })
    } as User?

/** The user with id [id], or null when there is none. */
internal suspend fun UserDao.getUser(id: Long): User? =
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        getUserById(id, object : UserByIdContinuation {
            override val context: CoroutineContext
                get() = continuation.context

            override fun resumeWith(result: Result<Any?>) = continuation.resumeWith(result)
        })
    } as User?

/**
 * Stores [search] under [name] in the repository's save [mode] (1 saved anew, 2 no longer saved,
 * 4 updated), on the server and the device, as SearchFetchLambda does for the
 * repository its [a_2] holds: the stored search, or the error.
 */
internal suspend fun SearchRepository.create(search: Search, name: String, mode: Int): Any? =
    SearchFetchLambda(a_2(this), search, name, mode)()
