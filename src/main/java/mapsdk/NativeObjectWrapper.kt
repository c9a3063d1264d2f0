package mapsdk

/** Wraps an object of the map SDK whose settings are applied when [refresh] is called. */
interface NativeObjectWrapper {

    /** Applies the settings changed since the last refresh to the SDK object. */
    fun refresh()
}
