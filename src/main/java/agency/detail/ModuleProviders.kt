package agency.detail

import app.di.AppComponent2

// A component's module, as its ServiceProvider keeps it (typed Object there), is the application
// component it was built on; the agency screen's factory reads these providers of it.

internal val Any.adRuntimeFactoryProvider get() = (this as AppComponent2).adRuntimeFactoryProvider

internal val Any.filterRouteMapperProvider get() = (this as AppComponent2).filterRouteMapperProvider

internal val Any.searchRuntimeFactoryProvider get() = (this as AppComponent2).searchRuntimeFactoryProvider

internal val Any.filtersRuntimeFactoryProvider get() = (this as AppComponent2).filtersRuntimeFactoryProvider

internal val Any.agencyTrackerProvider get() = (this as AppComponent2).agencyTrackerProvider
