package app.tabs

import android.os.Bundle
import app.usecase.AppServiceLocator
import tabs.TabsRouter
import tabsdeps.TabsComponentFactory

/**
 * The tabs screen's state holder for [extra], as the screen's view model factory builds it: the
 * screen-level view model ([tabs.TabsViewModel]) of the application, reading [extra] from its
 * arguments under "key_tabs_extra". The screen's [router] and [dependencies] are the pages' own;
 * the screen-level state reads the user's info from the application component instead.
 */
@Suppress("UNUSED_PARAMETER")
internal fun TabsViewModel(
    extra: Extra,
    router: TabsRouter,
    dependencies: TabsComponentFactory.Dependencies,
): tabs.TabsViewModel =
    tabs.TabsViewModel(
        AppServiceLocator.application(),
        Bundle().apply { putParcelable("key_tabs_extra", extra) },
    )
