package app.map.ui

/**
 * Injection entry of the draw on map fragment, implemented by the component Hilt generates for
 * it; the fragment casts its generated component to this type when it is attached.
 */
interface DrawHostFragmentInjector
