package mapmodel

import mapdelegates.MarkerDelegate

/** A marker added to the map, reached through its [delegate]. */
open class MarkerShape(val delegate: MarkerDelegate) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkerShape) return false
        return delegate == other.delegate
    }

    override fun hashCode(): Int = delegate.hashCode()
}
