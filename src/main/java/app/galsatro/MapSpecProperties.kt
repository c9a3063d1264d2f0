package app.galsatro

import mapmodel.MarkerSpec
import mapmodel.PolygonSpec

// The Maps option flags whose getters read "isX" as settable properties named after the builder
// calls, the way this adapter fills the options in.

/** Whether the marker lies flat on the map rather than facing the camera. */
var MarkerSpec.flat: Boolean
    get() = isFlat
    set(value) {
        flat(value)
    }

/** Whether taps on the polygon are reported. */
var PolygonSpec.clickable: Boolean
    get() = isClickable
    set(value) {
        clickable(value)
    }

/** Whether the polygon is drawn. */
var PolygonSpec.visible: Boolean
    get() = isVisible
    set(value) {
        visible(value)
    }
