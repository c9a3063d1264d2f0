package mapui

/**
 * The UI settings of a map (its gestures and controls); each setting is sent to the maps service
 * through [delegate], the remote UI settings interface.
 */
class MapUiSettings(val delegate: Any) : mapsdk.NativeObjectWrapper {
    /** The settings the app's maps keep applied: [applyDefaults]. */
    override fun refresh() = applyDefaults()

    /** Turns off the map toolbar (call 18 of the remote UI settings), which the app's maps never show. */
    fun applyDefaults() {
        val proxy = delegate as mapsbinder.UiSettingsProxy
        try {
            val parcel = proxy.obtainParcel()
            parcel.writeInt(0)
            proxy.transact(parcel, 18)
        } catch (exception: android.os.RemoteException) {
            throw com.google.android.gms.maps.model.RuntimeRemoteException(exception)
        }
    }
}
