package app.map.draw

/**
 * Injection entry of the draw-around-a-point fragment, implemented by the component Hilt
 * generates for it; the fragment casts its generated component to this type when it is attached.
 */
interface DrawAroundPointOnMapFragmentInjector
