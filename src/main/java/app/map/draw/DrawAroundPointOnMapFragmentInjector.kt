package app.map.draw

/**
 * Injection entry of the draw-around-a-point fragment: the fragment component's injector of that fragment, which the fragment casts its generated component to when it is attached.
 */
typealias DrawAroundPointOnMapFragmentInjector = app.map.draw.DrawFragmentInjector
