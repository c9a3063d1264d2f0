package mapui

/**
 * The UI settings of a map (its gestures and controls); each setting is sent to the maps service
 * through [delegate], the remote UI settings interface.
 */
class MapUiSettings(val delegate: Any)
